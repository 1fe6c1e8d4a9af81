/*
 * Turns a navigation bundle into RaceMainLiberationPhotoArgs, refusing a bundle whose imageURL is
 * absent or null.
 */
package navargs;

import android.os.Bundle;

import app.race.ui2.RaceMainLiberationPhotoArgs;

/**
 * Reads the legacy liberation-photo screen's arguments (RaceMainLiberationPhoto): the photo's
 * "imageURL".
 */
public final class LiberationPhotoArgsParser {
    private LiberationPhotoArgsParser() {
    }

    public static RaceMainLiberationPhotoArgs fromBundle(Bundle bundle) {
        // Set before any read, so the bundle unpacks with the class loader of the args type.
        bundle.setClassLoader(RaceMainLiberationPhotoArgs.class.getClassLoader());
        // An absent key and a key mapped to null get different messages, though both throw
        // IllegalArgumentException.
        if (!bundle.containsKey("imageURL")) {
            throw new IllegalArgumentException("Required argument \"imageURL\" is missing and does not have an android:defaultValue");
        }
        String imageURL = bundle.getString("imageURL");
        if (imageURL == null) {
            throw new IllegalArgumentException("Argument \"imageURL\" is marked as non-null but was passed a null value.");
        }
        return new RaceMainLiberationPhotoArgs(imageURL);
    }
}
