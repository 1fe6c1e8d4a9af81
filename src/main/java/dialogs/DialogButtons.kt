package dialogs

import android.app.AlertDialog
import app.support2.DialogButtonListener

/** Adds a closing negative button (DialogButtonListener of the given kind), then creates and shows. */
object DialogButtons {
    @JvmStatic
    fun addNegative(kind: Int, builder: AlertDialog.Builder, negativeText: String) {
        builder.setNegativeButton(negativeText, DialogButtonListener(kind)).create().show()
    }
}
