package login;

import android.app.Dialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.dranolix.racemanager.login.SelectProfileImageFragment;

import app.core.SharedUtils;

/**
 * Handles upload failure by showing the exception message and dismissing the waiting dialog stored
 * in alDialog.
 */
public final class ProfileImageFailureListener implements OnFailureListener {
    public final int type;
    public final SelectProfileImageFragment fragment;

    public ProfileImageFailureListener(SelectProfileImageFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        SelectProfileImageFragment selectProfileImageFragment = this.fragment;
        switch (this.type) {
            case 0: {
                // Type 0 dismisses the dialog only when a message exists, so a failure without a
                // message leaves the non-cancellable dialog shown. The default branch always
                // dismisses it.
                String message = exc.getMessage();
                if (message != null) {
                    SharedUtils.showMessage(selectProfileImageFragment, message);
                    Dialog dialog = selectProfileImageFragment.alDialog;
                    dialog.dismiss();
                }
                return;
            }
            default: {
                Dialog dialog = selectProfileImageFragment.alDialog;
                dialog.dismiss();
                String message = exc.getMessage();
                if (message != null) {
                    SharedUtils.showMessage(selectProfileImageFragment, message);
                }
                return;
            }
        }
    }
}
