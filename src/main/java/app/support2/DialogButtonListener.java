/*
 * A click handler whose behaviour depends only on actionId. It ignores which button was pressed
 * and then dismisses the dialog, cancels it, or leaves it untouched.
 */
package app.support2;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Ids 0 to 28 each have their own case. Any other value, negative included, uses the default
     * branch.
     */
    public final int actionId;

    public DialogButtonListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Most ids only dismiss. Cancel differs because Android also runs the dialog's cancel
        // listener, so only id 19 and the default branch notify that listener.
        switch (actionId) {
            case 0:
                dialog.dismiss();
                break;

            case 1:
                dialog.dismiss();
                break;

            case 2:
                dialog.dismiss();
                break;

            case 3:
                dialog.dismiss();
                break;

            case 4:
                dialog.dismiss();
                break;

            case 5:
                dialog.dismiss();
                break;

            case 6:
                dialog.dismiss();
                break;

            case 7:
                dialog.dismiss();
                break;

            case 8:
                dialog.dismiss();
                break;

            case 9:
                dialog.dismiss();
                break;

            case 10:
                dialog.dismiss();
                break;

            case 11:
                dialog.dismiss();
                break;

            case 12:
                dialog.dismiss();
                break;

            case 13:
                dialog.dismiss();
                break;

            case 14:
                dialog.dismiss();
                break;

            case 15:
                dialog.dismiss();

                break;

            // Id 16 is the only case that leaves the dialog untouched.
            case 16:
                break;

            case 17:
                dialog.dismiss();

                break;

            case 18:
                dialog.dismiss();
                break;

            // Id 19 is the only numbered case that cancels; ids outside 0 to 28, such as 30, also
            // cancel through the default branch.
            case 19:
                dialog.cancel();
                break;

            case 20:
                dialog.dismiss();
                break;

            case 21:
                dialog.dismiss();
                break;

            case 22:
                dialog.dismiss();
                break;

            case 23:
                dialog.dismiss();

                break;

            case 24:
                dialog.dismiss();
                break;

            case 25:
                dialog.dismiss();
                break;

            case 26:
                dialog.dismiss();
                break;

            case 27:
                dialog.dismiss();
                break;

            case 28:
                dialog.dismiss();
                break;

            // Handles ids above 28 or below 0, such as 29 or -1, and cancels the dialog instead of
            // dismissing it.
            default:
                dialog.cancel();
                break;
        }

    }
}
