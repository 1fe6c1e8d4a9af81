/*
 * Handles failed profile-image work by showing the exception message, when there is one, and
 * dismissing the waiting dialog held in fragment.alDialog. The two branches differ only in the
 * order of those steps. alDialog must be set before a failure arrives, as
 * ProfileImageClickListener does before it uploads.
 */
package login;

import android.app.Dialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.dranolix.racemanager.login.SelectProfileImageFragment;

import app.core.SharedUtils;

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
                // Type 0 shows the message only when one exists, and always dismisses the
                // non-cancellable dialog, as the default branch does.
                String message = exc.getMessage();
                if (message != null) {
                    SharedUtils.showMessage(selectProfileImageFragment, message);
                }
                Dialog dialog = selectProfileImageFragment.alDialog;
                dialog.dismiss();
                return;
            }
            default: {
                // The default branch dismisses first and shows the message second, the reverse of
                // type 0.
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
