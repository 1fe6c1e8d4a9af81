package common

import android.content.DialogInterface

/** "Cancel" button of the race settings dialogs: closes the dialog; kind only tells callers apart. */
class RaceNavContext(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
