// Stand-in for firebase-storage (not served by any registry here): FirebaseStorage. Objects are files
// under <data folder>/storage/<path>; their download URLs are https://storage.standin.invalid/<path>
// (standin.StorageGlideModule lets Glide load them from those files).
package com.google.firebase.storage;

import android.net.Uri;
import java.io.File;
import standin.DataFolder;

public class FirebaseStorage {
    static final String BUCKET = "app-storage.example";
    public static final String HOST = "storage.standin.invalid";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /** Takes the download URLs this stand-in hands out (https on its own host) and gs:// URLs. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        if ("gs".equals(uri.getScheme()) || "https".equals(uri.getScheme()) && HOST.equals(uri.getHost())) {
            return getReference(uri.getPath());
        }
        throw new IllegalArgumentException("The storage Uri could not be parsed: " + fullUrl);
    }

    static File folder() {
        return new File(DataFolder.get(), "storage");
    }
}
