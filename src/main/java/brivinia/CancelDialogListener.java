package brivinia;

import android.content.DialogInterface;

/**
 * "No"/"Cancel" button of confirmation dialogs: closes the dialog and changes nothing. kind only
 * tells the callers apart (2 stop time delete, 3 tag colour delete, race over).
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
