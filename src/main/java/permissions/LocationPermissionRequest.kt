package permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Fine-location permission for a screen: [check] answers whether it is granted and asks for it
 * when not; [request] only asks. The answer comes back to the activity under request code 101
 * (the code MainActivity uses for its own permission request).
 */
class LocationPermissionRequest(private val activity: Activity) {

    fun check(): Boolean {
        val granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) request()
        return granted
    }

    fun request() {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_CODE
        )
    }

    companion object {
        const val REQUEST_CODE = 101
    }
}
