// Stand-in for firebase-database (not served by any registry here): FirebaseDatabase. Every URL names
// the one tree kept in the stand-ins' data folder (standin.DataFolder).
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {
    static final String URL = "https://app-database.example/";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    /** One instance; each reference it hands out goes to the tree of the data folder current at that moment. */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public static FirebaseDatabase getInstance(String url) {
        if (url == null || url.isEmpty()) {
            throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
        }
        return getInstance();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Repo.forDataFolder(), Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The stand-in always keeps its tree on disk, so this only records the wish. */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
    }
}
