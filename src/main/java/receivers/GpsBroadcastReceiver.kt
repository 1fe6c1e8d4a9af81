package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.dranolix.racemanager.raceinfoUI.main.RaceMain

/**
 * Location-provider changes while the legacy race screen is showing (RaceMain registers it for
 * PROVIDERS_CHANGED_ACTION in onResume, kind 8): when GPS goes off, the race view model asks for
 * the location settings again.
 */
class GpsBroadcastReceiver(val main: RaceMain, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != LocationManager.PROVIDERS_CHANGED_ACTION) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && main.isAdded) {
            main.viewModel.checkLocationSettings2(main.requireActivity())
        }
    }
}
