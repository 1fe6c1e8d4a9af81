/*
 * Supplies a dialog button handler whose action is fixed by an integer type given at construction;
 * the clicked button index is ignored. Types 4, 17 and 28 cancel the dialog and type 16 does
 * nothing. Every other type dismisses it, including any value outside 0 to 28.
 */
package app.listeners;

import android.content.DialogInterface;


public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Read on every click and never changed after construction, so callers choose it up front to
     * pick cancel, dismiss or no action.
     */
    public final int type;

    public DialogDismissListener(int i) {
        this.type = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                return;
            }
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            // Unlike dismiss, cancel also runs the dialog's cancel listener if one is set, so
            // types that rely on that notification must stay on cancel.
            case 4: {
                dialogInterface.cancel();
                return;
            }
            case 5: {
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                dialogInterface.dismiss();
                return;
            }
            case 7: {
                dialogInterface.dismiss();
                return;
            }
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10: {
                dialogInterface.dismiss();
                return;
            }
            case 11: {
                dialogInterface.dismiss();
                return;
            }
            case 12:
                dialogInterface.dismiss();
                return;
            case 13:
                dialogInterface.dismiss();
                return;
            case 14:
                dialogInterface.dismiss();
                return;
            case 15: {
                dialogInterface.dismiss();
                return;
            }
            // Type 16 returns without closing or cancelling anything in this handler.
            case 16: {
                return;
            }
            // Like type 4, this runs the cancel listener before the dialog closes.
            case 17: {
                dialogInterface.cancel();
                return;
            }
            case 18: {
                dialogInterface.dismiss();
                return;
            }
            case 19: {
                dialogInterface.dismiss();
                return;
            }
            case 20: {
                dialogInterface.dismiss();
                return;
            }
            case 21: {
                dialogInterface.dismiss();
                return;
            }
            case 22: {
                dialogInterface.dismiss();
                return;
            }
            case 23: {
                dialogInterface.dismiss();
                return;
            }
            case 24:
                dialogInterface.dismiss();
                return;
            case 25:
                dialogInterface.dismiss();
                return;
            case 26: {
                dialogInterface.dismiss();
                return;
            }
            case 27: {
                dialogInterface.dismiss();
                return;
            }
            // Third and last cancelling type; changing it to dismiss would stop the cancel
            // listener from running.
            case 28: {
                dialogInterface.cancel();
                return;
            }
            // Reached by any type not listed, such as 29 or -1, so new type values fall back to a
            // plain dismiss.
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
