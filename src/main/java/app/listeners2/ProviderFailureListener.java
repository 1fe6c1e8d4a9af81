package app.listeners2;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuth;
import com.dranolix.racemanager.mainUI.CreateRace;

import authapi.AuthCancelledException;
import authapi.SignInCredential;
import authapi.SignInProvider;
import authhandlers.CallbackDispatcher;
import authhandlers.FacebookAuthHandler;
import authmodel.AuthFlowParams;
import authmodel.ResultState;
import authutil.UpgradeHelper;
import continuations.TaskContinuation;
import credentials.EmailCredentials;
import racemanager.listeners.DispatchFailureListener;

/**
 * The four Object fields mean different things for each kind, and every case casts them to its own
 * types, so the constructor arguments must be in the order that kind expects.
 */
public final class ProviderFailureListener implements OnFailureListener {
    public final int kind;
    public final Object owner;
    public final Object auth;
    public final Object params;
    public final Object request;

    public ProviderFailureListener(Object owner, Object auth, Object params, Object request, int i) {
        this.kind = i;
        this.owner = owner;
        this.auth = auth;
        this.params = params;
        this.request = request;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0:
                Object obj = this.owner;
                Object obj2 = this.auth;
                AuthFlowParams authFlowParams = (AuthFlowParams) this.params;
                SignInProvider signInProvider = (SignInProvider) this.request;
                AuthCallbackImpl authCallbackImpl = (AuthCallbackImpl) obj;
                // Any failure other than AuthCancelledException ends the flow with that error.
                if (!(exception instanceof AuthCancelledException)) {
                    authCallbackImpl.setResult(ResultState.failure(exception));
                    return;
                }
                AuthCancelledException authCancelledException = (AuthCancelledException) exception;
                SignInCredential credential = authCancelledException.credential;
                String email = authCancelledException.email;
                // On that exception, c_2.q is called with the email and success continues through
                // ActionSuccessListener with the pending credential. No failure listener is
                // attached here.
                com.bumptech.glide.c_2.q((FirebaseAuth) obj2, authFlowParams, email).addOnSuccessListener(new ActionSuccessListener(authCallbackImpl, signInProvider, credential, email, 0));
                return;
            case 1:
                FacebookAuthHandler facebookAuthHandler = (FacebookAuthHandler) this.owner;
                // In this kind, params and request are the two strings that build the email
                // credential.
                String str = (String) this.params;
                String str2 = (String) this.request;
                if (exception instanceof AuthCancelledException) {
                    FirebaseAuth firebaseAuth = facebookAuthHandler.firebaseAuth;
                    AuthFlowParams authFlowParams2 = (AuthFlowParams) facebookAuthHandler.arguments;
                    // Upgrade flows pass the email credential to merge handling instead of
                    // failing.
                    if (UpgradeHelper.canUpgrade(firebaseAuth, authFlowParams2)) {
                        facebookAuthHandler.handleMergeFailure(EmailCredentials.create(str, str2));
                        return;
                    } else {
                        // Outside an upgrade, the collision is logged, then c_2.q runs for the
                        // email through TaskContinuation 9, with failures going to
                        // DispatchFailureListener kind 5.
                        Log.w("EmailProviderResponseHa", "Got a collision error during a non-upgrade flow", exception);
                        com.bumptech.glide.c_2.q(facebookAuthHandler.firebaseAuth, (AuthFlowParams) facebookAuthHandler.arguments, str).continueWithTask(new TaskContinuation(9)).addOnSuccessListener(new CallbackDispatcher(0, facebookAuthHandler, str)).addOnFailureListener(new DispatchFailureListener(facebookAuthHandler, 5));
                        return;
                    }
                }
                facebookAuthHandler.setResult(ResultState.failure(exception));
                return;
            default:
                // The default kind still creates the race link on failure, with the last two
                // arguments empty.
                CreateRace createRace = (CreateRace) this.owner;
                String str3 = (String) this.auth;
                String str4 = (String) this.params;
                String str5 = (String) this.request;
                createRace.createRaceLink(str3, str4, str5, "", "");
                return;
        }
    }
}
