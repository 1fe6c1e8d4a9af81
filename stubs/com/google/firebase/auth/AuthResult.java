// Stand-in for firebase-auth (not served by any registry here): AuthResult.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
