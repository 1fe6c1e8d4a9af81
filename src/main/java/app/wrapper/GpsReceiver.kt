package app.wrapper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.widget.Toast
import com.dranolix.racemanager.club.ClubInfoFragment

/**
 * Receiver for android.location.PROVIDERS_CHANGED, registered by a screen while it is resumed.
 * Kind 7 (ClubInfoFragment): turning GPS off shows a toast; turning it on again restarts the
 * club's location updates, so the loft distance keeps following the phone.
 */
class GpsReceiver(private val owner: Any, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsOn = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!gpsOn) {
            Toast.makeText(context, "GPS is turned off", Toast.LENGTH_SHORT).show()
            return
        }
        when (kind) {
            7 -> {
                val fragment = owner as ClubInfoFragment
                if (fragment.isAdded) fragment.getViewModel().startLocationUpdates(fragment.requireActivity())
            }
            else -> {}
        }
    }
}
