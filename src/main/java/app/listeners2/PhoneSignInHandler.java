/*
 * Runs phone sign-in as a request/response pair. startPhoneSignIn launches PhoneActivity for a
 * result, passing the helper's flow parameters and the bundle held in this handler's arguments.
 * onActivityResult then reports the returned intent through setResult. Results carrying any other
 * request code are ignored here.
 */
package app.listeners2;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.auth.ui.phone.PhoneActivity;
import com.google.firebase.auth.FirebaseAuth;

import racemanager.listeners.AuthArgs;
import racemanager.listeners.LinkStateBuilder;

import auth.AuthFlowParams;
import auth.AuthResult;
import auth.CancelledResult;

import helper.ActivityHelper;

public final class PhoneSignInHandler extends BaseSignInHandler {

    public PhoneSignInHandler(@NonNull Application application) {
        super(application);
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 107: request code of the phone sign-in activity
        if (requestCode == 107) {
            // A null parse is reported as a failure wrapping CancelledResult, and a parsed value
            // is reported as success.
            final LinkStateBuilder currentUser = LinkStateBuilder.parse(data);
            if (currentUser == null) {
                this.setResult(AuthResult.failure(new CancelledResult()));
            } else {
                this.setResult(AuthResult.success(currentUser));
            }
        }
    }

    @Override public final void startPhoneSignIn(@NonNull FirebaseAuth auth, @NonNull ActivityHelper helper, @Nullable String email) {
        final AuthFlowParams params = helper.getFlowParams();
        // The cast throws ClassCastException if this handler was built with arguments of any type
        // other than AuthArgs.
        final Bundle extras = ((AuthArgs) this.arguments).getParams();
        // Uses the same request code 107 that onActivityResult checks, so the two values must
        // change together.
        helper.startActivityForResult(ActivityHelper.createIntent(helper, PhoneActivity.class, params).putExtra("extra_params", extras), 107);
    }
}
