// Stand-in for firebase-database (not served by any registry here): DatabaseError.
package com.google.firebase.database;

public class DatabaseError {
    public static final int PERMISSION_DENIED = -3;
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        // Always empty here, unlike the library, which gives the failure's details.
        return "";
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
