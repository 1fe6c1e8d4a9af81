/*
 * Wraps a Context and a file name fixed at construction, so the named file in the app's private
 * storage can be deleted later.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;

public final class TempFileRemover {

    public final Context context;

    public static final HashMap entries = new HashMap<>();
    public final String fileName;

    public TempFileRemover(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;

    }


    public final synchronized void delete() {
        context.deleteFile(fileName);
    }
}
