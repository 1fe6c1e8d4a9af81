package listeners

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface

/**
 * Buttons of the "Error with storage" dialog of ConnectingActivity.checkTimeSync:
 * 0 "Clear Storage" wipes the app's data, 1 "Close App" closes the app.
 */
class StorageErrorListener(val activity: Activity, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                manager.clearApplicationUserData()
                activity.finishAffinity()
            }
            else -> activity.finishAffinity()
        }
    }
}
