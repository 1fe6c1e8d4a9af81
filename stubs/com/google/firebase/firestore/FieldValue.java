// Stand-in for firebase-firestore (not served by any registry here): FieldValue.serverTimestamp().
package com.google.firebase.firestore;

public abstract class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
    };

    FieldValue() {
    }

    /** Replaced by this machine's clock when the document is written. */
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
