// Stand-in for firebase-storage (not served by any registry here): FirebaseStorage. Objects are files
// under <data folder>/storage/<path>.
package com.google.firebase.storage;

import android.net.Uri;
import java.io.File;
import standin.DataFolder;

public class FirebaseStorage {
    static final String BUCKET = "app-storage.example";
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

    /** Takes the download URLs this stand-in hands out (file: URIs under the storage folder) and gs:// URLs. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        if ("gs".equals(uri.getScheme())) return getReference(uri.getPath());
        String root = folder().getAbsolutePath() + "/";
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        if (path == null || !path.startsWith(root)) {
            throw new IllegalArgumentException("The storage Uri could not be parsed: " + fullUrl);
        }
        return getReference(path.substring(root.length()));
    }

    static File folder() {
        return new File(DataFolder.get(), "storage");
    }
}
