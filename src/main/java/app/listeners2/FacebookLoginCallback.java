/*
 * A Facebook login callback whose cancel, error and success handlers all do nothing, so login
 * outcomes are not acted on here.
 */
package app.listeners2;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public final class FacebookLoginCallback implements FacebookCallback {

    @Override // com.facebook.FacebookCallback
    public void onCancel() {
    }

    @Override // com.facebook.FacebookCallback
    public void onError(FacebookException error) {
    }

    @Override // com.facebook.FacebookCallback
    public void onSuccess(Object result) {
    }
}
