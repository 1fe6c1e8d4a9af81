/*
 * Runs Facebook login through LoginManager for the sign-in flow. initFlow builds the permission
 * list and registers callbackManager with the callback. startSignIn then requests those
 * permissions, handleActivityResult passes activity results to callbackManager, and b()
 * unregisters it. initFlow must run before startSignIn, because permissions is null until then.
 */
package app.listeners2;

import android.app.Application;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.WebDialog;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import authmodel.AuthFlowParams;
import authui.ActivityHelper;
import racemanager.listeners.AuthArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FacebookSignInHandler extends BaseSignInHandler {
    public final CallbackManager callbackManager;
    public final com.facebook.FacebookCallback callback = new FacebookLoginCallback();
    /**
     * Set only by initFlow, and always holds "email" and "public_profile" after it runs.
     */
    public ArrayList permissions;

    public FacebookSignInHandler(Application application) {
        super(application);
        this.callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public final void b() {
        super.b();
        LoginManager.getInstance().unregisterCallback(this.callbackManager);
    }

    @Override
    public final void initFlow() {
        // Caller-supplied permissions are read from the "extra_facebook_permissions" entry of the
        // flow arguments.
        List stringArrayList = ((AuthArgs) getArguments()).getParams().getStringArrayList("extra_facebook_permissions");
        if (stringArrayList == null) {
            stringArrayList = Collections.emptyList();
        }
        // The list is copied so the required permissions can be appended without changing the
        // source list, which may be the immutable empty list. For example, ["user_friends"]
        // becomes ["user_friends", "email", "public_profile"].
        ArrayList arrayList = new ArrayList(stringArrayList);
        // The contains checks keep a required permission from being added twice when the caller
        // already supplied it.
        if (!arrayList.contains("email")) {
            arrayList.add("email");
        }
        if (!arrayList.contains("public_profile")) {
            arrayList.add("public_profile");
        }
        this.permissions = arrayList;
        LoginManager.getInstance().registerCallback(this.callbackManager, this.callback);
    }

    @Override
    public final void handleActivityResult(int i, int i2, Intent intent) {
        this.callbackManager.onActivityResult(i, i2, intent);
    }

    @Override
    public final void startSignIn(FirebaseAuth firebaseAuth, ActivityHelper activityHelper, String str) {
        AuthFlowParams params = activityHelper.getFlowParams();
        // The web dialog theme follows the flow params' themeId, and params is dereferenced here
        // without a null check.
        WebDialog.setWebDialogTheme(params.themeId);
        LoginManager.getInstance().logInWithReadPermissions(activityHelper, this.permissions);
    }
}
