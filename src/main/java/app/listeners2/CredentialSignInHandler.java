/*
 * Starts a provider sign-in and sends the task's outcome to listeners that call back into this
 * handler. If flow params exist and UpgradeHelper allows an upgrade, the sign-in goes through the
 * upgrade helper's auth and uses success kind 2, which always reports a new user. Otherwise it
 * runs on the given FirebaseAuth with success kind 1.
 */
package app.listeners2;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import authapi.SignInProvider;
import authmodel.AuthFlowParams;
import authmodel.ResultState;
import authui.ActivityHelper;
import authutil.UpgradeHelper;
import racemanager.listeners.DispatchFailureListener;

public final class CredentialSignInHandler extends AuthCallbackImpl {
    public CredentialSignInHandler(Application application) {
        super(application);
    }

    @Override
    public final void startSignIn(FirebaseAuth firebaseAuth, ActivityHelper activityHelper, String str) {
        // Loading is published before either branch, so observers see progress even if the task
        // fails at once.
        setResult(ResultState.loading());
        AuthFlowParams params = activityHelper.getFlowParams();
        SignInProvider provider = createProvider(str, firebaseAuth);
        // Null params skip the upgrade check and fall through to the plain sign-in path.
        if (params != null) {
            if (UpgradeHelper.canUpgrade(firebaseAuth, params)) {
                activityHelper.beginSignIn();
                UpgradeHelper.getInstance().authFor(params).i(activityHelper, provider).addOnSuccessListener(new ProviderSuccessListener(this, provider, 2)).addOnFailureListener(new DispatchFailureListener(this, 2));
                return;
            }
        }
        activityHelper.beginSignIn();
        Task task = firebaseAuth.i(activityHelper, provider);
        // Failures on this path go to ActionFailureListener kind 0 with the provider, while the
        // upgrade path uses DispatchFailureListener kind 2.
        task.addOnSuccessListener(new ProviderSuccessListener(this, provider, 1)).addOnFailureListener(new ActionFailureListener(0, this, provider));
    }
}
