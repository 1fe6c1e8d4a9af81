// Stand-in for FirebaseUI Auth (no registry serves one that works without firebase-auth): IdpResponse,
// the sign-in result KickoffActivity puts in its result intent.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    static final String EXTRA_PHONE = "extra_idp_response_phone";

    private final String phoneNumber;

    IdpResponse(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** Null when the sign-in was cancelled (no result intent or no response in it). */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_PHONE)) return null;
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_PHONE));
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isNewUser() {
        return false;
    }
}
