/*
 * Click listener that closes the AlertDialog it was built with. Both the type 0 branch and any
 * other type only dismiss the dialog, so the type passed in does not change the result.
 */
package app.home;

public final class DismissDialogListener implements android.view.View.OnClickListener {

    public final int type;
    public final android.app.AlertDialog dialog;

    public DismissDialogListener(android.app.AlertDialog alertDialog, int i) {
        this.type = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.type) {
            case 0:
                int dismissFlag = com.dranolix.racemanager.mainUI.home.MainHome.NO_FLAG;
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
