/*
 * Passes a successful sign-in result to the handler's onSignInSuccess with the provider's id, user
 * and credential. Kinds 0 and 1 take the new-user flag from the result's additional info. Any
 * other kind reports a new user every time, such as kind 2, which CredentialSignInHandler uses on
 * its upgrade path.
 */
package app.listeners2;

import com.google.android.gms.tasks.OnSuccessListener;

import app.dispatch.AuthResultWrapper;
import authapi.SignInProvider;
import authapi.SignInResult;

public final class ProviderSuccessListener implements OnSuccessListener {
    public final int kind;
    public final AuthCallbackImpl handler;
    public final SignInProvider input;

    public ProviderSuccessListener(AuthCallbackImpl handler, SignInProvider provider, int i) {
        this.kind = i;
        this.handler = handler;
        this.input = provider;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // The result must be an AuthResultWrapper, and any other SignInResult fails this
                // cast.
                AuthResultWrapper authResultWrapper = (AuthResultWrapper) ((SignInResult) obj);
                this.handler.onSignInSuccess(this.input.getProviderId(), authResultWrapper.user, authResultWrapper.credential, authResultWrapper.additionalInfo.isNewUser);
                return;
            case 1:
                AuthResultWrapper authResultWrapper2 = (AuthResultWrapper) ((SignInResult) obj);
                this.handler.onSignInSuccess(this.input.getProviderId(), authResultWrapper2.user, authResultWrapper2.credential, authResultWrapper2.additionalInfo.isNewUser);
                return;
            default:
                AuthResultWrapper authResultWrapper3 = (AuthResultWrapper) ((SignInResult) obj);
                // isNewUser is forced to true here, whatever the result carries.
                this.handler.onSignInSuccess(this.input.getProviderId(), authResultWrapper3.user, authResultWrapper3.credential, true);
                return;
        }
    }
}
