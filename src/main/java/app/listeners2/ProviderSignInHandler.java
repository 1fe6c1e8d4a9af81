/*
 * Signs in with the FirebaseAuth held for the flow's app name, and reuses an anonymous user who is
 * already signed in. initFlow looks up that instance, so it must run before startSignIn. Both
 * paths produce a task whose success goes to SuccessCallback kind 0 and whose failure goes to
 * DispatchFailureListener kind 1.
 */
package app.listeners2;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import app.dispatch.AuthResultWrapper;
import app.dispatch.AuthUser;
import appcore.AppHandle;
import authapi.AuthResultCallback;
import authapi.SignedInUser;
import authmodel.AuthFlowParams;
import authmodel.ResultState;
import authui.ActivityHelper;
import racemanager.listeners.AuthState;
import racemanager.listeners.DispatchFailureListener;

public final class ProviderSignInHandler extends BaseSignInHandler {
    /**
     * startSignIn uses this instance instead of its own firebaseAuth argument.
     */
    public FirebaseAuth auth;

    public ProviderSignInHandler(Application application) {
        super(application);
    }

    @Override
    public final void initFlow() {
        // The arguments are cast to AuthFlowParams, and their appName selects the AuthState
        // instance.
        this.auth = AuthState.getInstance(AppHandle.forName(((AuthFlowParams) this.arguments).appName)).auth;
    }

    @Override
    public final void handleActivityResult(int i, int i2, Intent intent) {
    }

    @Override
    public final void startSignIn(FirebaseAuth firebaseAuth, ActivityHelper activityHelper, String str) {
        setResult(ResultState.loading());
        FirebaseAuth currentAuth = this.auth;
        SignedInUser currentUser = currentAuth.f;
        Task task;
        // Reuse an existing anonymous user instead of signing in again
        if (currentUser != null && currentUser.isAnonymous()) {
            AuthUser authUser = (AuthUser) currentAuth.f;
            // isNew is cleared so the reused anonymous user is not reported as newly created.
            authUser.isNew = false;
            // A task that is already complete lets the same listeners below handle both branches.
            task = Tasks.forResult(new AuthResultWrapper(authUser));
        } else {
            AuthResultCallback callback = new AuthResultCallback(currentAuth);
            String authParam = currentAuth.k;
            task = currentAuth.e.zzB(currentAuth.a, callback, authParam);
        }
        task.addOnSuccessListener(new SuccessCallback(this, 0)).addOnFailureListener(new DispatchFailureListener(this, 1));
    }
}
