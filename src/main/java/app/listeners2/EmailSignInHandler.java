/*
 * Hands email sign-in to EmailActivity and turns the intent it returns into a result state.
 * startSignIn launches the activity with request code 106, and handleActivityResult only reacts to
 * that code, so the two values must stay in step.
 */
package app.listeners2;

import android.app.Application;
import android.content.Intent;

import com.firebase.ui.auth.ui.email.EmailActivity;
import com.google.firebase.auth.FirebaseAuth;

import authmodel.AuthFlowParams;
import authmodel.CancelledResult;
import authmodel.ResultState;
import authui.ActivityHelper;
import racemanager.listeners.LinkStateBuilder;

public final class EmailSignInHandler extends BaseSignInHandler {
    public EmailSignInHandler(Application application) {
        super(application);
    }

    @Override
    public final void handleActivityResult(int i, int i2, Intent intent) {
        // A result code of 5 is ignored entirely, which leaves the current state unchanged.
        if (i2 != 5) {
            if (i == 106) {
                LinkStateBuilder b = LinkStateBuilder.fromIntent(intent);
                // If the returned intent yields no link state, the flow ends as a CancelledResult
                // failure instead of a success.
                if (b == null) {
                    setResult(ResultState.failure(new CancelledResult()));
                } else {
                    setResult(ResultState.success(b));
                }
            }
        }
    }

    @Override
    public final void startSignIn(FirebaseAuth firebaseAuth, ActivityHelper activityHelper, String str) {
        AuthFlowParams params = activityHelper.getFlowParams();
        activityHelper.startActivityForResult(ActivityHelper.createIntent(activityHelper, EmailActivity.class, params), 106);
    }
}
