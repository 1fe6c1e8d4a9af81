/*
 * Moves one required string between a navigation Bundle and a value object. fromBundle rejects
 * both a missing key and a null value with IllegalArgumentException, and toBundle writes the same
 * key back, so its output passes fromBundle. Equality and hash depend on the URL alone.
 */
package args;

import android.os.Bundle;

/**
 * Arguments of the liberation image screen: the image URL under the key "imageUrl"
 * (written by LiberationClickListener and DispatchingClickListener).
 */
public final class ImageArgs {
    public final String imageUrl;

    public ImageArgs(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public static ImageArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ImageArgs.class.getClassLoader());
        // containsKey fails only when the key is absent. A key that is present but mapped to null
        // passes here and is caught by the null check below.
        if (!bundle.containsKey("imageUrl")) {
            throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
        }
        String imageUrl = bundle.getString("imageUrl");
        if (imageUrl == null) {
            throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
        }
        return new ImageArgs(imageUrl);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", this.imageUrl);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two args holding equal URL strings are equal, matching hashCode below.
        return this == obj || (obj instanceof ImageArgs && this.imageUrl.equals(((ImageArgs) obj).imageUrl));
    }

    @Override
    public final int hashCode() {
        return this.imageUrl.hashCode();
    }

    @Override
    public final String toString() {
        return "LiberationImageFragmentArgs(imageUrl=" + this.imageUrl + ")";
    }
}
