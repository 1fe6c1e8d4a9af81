// Stand-in for firebase-auth (not served by any registry here): PhoneAuthProvider. With no SMS service,
// the verification id is the phone number itself and any code is accepted.
package com.google.firebase.auth;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    private PhoneAuthProvider() {
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || verificationId.isEmpty()) throw new IllegalArgumentException("Cannot create a PhoneAuthCredential without a verificationId.");
        return new PhoneAuthCredential(verificationId);
    }
}
