package actions

import android.app.Activity
import android.content.DialogInterface

/**
 * Closes the activity once its error dialog is dismissed (kind 1: ConnectingActivity.showErrorDialog).
 */
class ActivityDismissListener(val activity: Activity, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            else -> activity.finish()
        }
    }
}
