/*
 * Value holder for one image URL, with equality, hashing and text output based only on that URL.
 */
package app.race.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class RaceMainLiberationPhotoArgs {

    public final String imageURL;

    public RaceMainLiberationPhotoArgs(String imageURL) {
        super();
        this.imageURL = imageURL;
    }

    @Override
    public final boolean equals(Object other) {
        // equals compares URLs with areEqual, which handles null.
        if (this == other) return true;
        if (!(other instanceof RaceMainLiberationPhotoArgs)) return false;
        if(!Intrinsics.areEqual(imageURL, ((RaceMainLiberationPhotoArgs) other).imageURL)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on imageURL directly, so this needs a non-null URL.
        return imageURL.hashCode();
    }

    @Override
    public final String toString() {
        return "RaceMainLiberationPhotoArgs(imageURL=" + imageURL + ")";
    }
}
