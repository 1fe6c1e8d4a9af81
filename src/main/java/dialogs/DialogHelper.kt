package dialogs

import android.app.AlertDialog
import app.support2.DialogButtonListener

/**
 * The dialog helpers R8 merged into one static class: each adds one closing button (a
 * DialogButtonListener of the given kind) to a prepared builder, then creates and shows the dialog.
 */
object DialogHelper {
    /** Adds the negative button (e.g. "No") and shows the dialog. */
    @JvmStatic
    fun show(kind: Int, builder: AlertDialog.Builder, negativeText: String) {
        builder.setNegativeButton(negativeText, DialogButtonListener(kind)).create().show()
    }

    /** Adds the positive button (e.g. "Ok" under a message) and shows the dialog. */
    @JvmStatic
    fun showWithButton(kind: Int, builder: AlertDialog.Builder, positiveText: String) {
        builder.setPositiveButton(positiveText, DialogButtonListener(kind)).create().show()
    }
}
