/*
 * Holds one image input, either an in-memory bitmap or a file, as a tagged value.
 */
package app.image;

import android.graphics.Bitmap;

import java.io.File;

public final class ImageSource {
    /**
     * 0 means source holds a Bitmap and 1 means it holds a File, so callers check kind before
     * casting.
     */
    public final int kind;
    public final Object source;

    public ImageSource(Bitmap bitmap) {
        kind = 0;
        source = bitmap;
    }

    public ImageSource(File file) {
        kind = 1;
        source = file;
    }
}
