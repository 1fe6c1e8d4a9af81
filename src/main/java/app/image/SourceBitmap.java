/*
 * Pairs a bitmap with a flag telling whether it still needs scaling, and compares, hashes and
 * prints instances by both fields.
 */
package app.image;

import android.graphics.Bitmap;

import common.Checks;

public final class SourceBitmap {
    public final Bitmap bitmap;
    public final boolean needScale;

    public SourceBitmap(Bitmap bitmap, boolean needScale) {
        Checks.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
        this.needScale = needScale;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise other must be a SourceBitmap whose bitmap
        // matches by Checks.areEqual and whose needScale is the same.
        if (this != other) {
            if (other instanceof SourceBitmap) {
                SourceBitmap sourceBitmap = (SourceBitmap) other;
                boolean equal = true;
                if (Checks.areEqual(bitmap, sourceBitmap.bitmap)) {
                    if (needScale == sourceBitmap.needScale) {
                        return equal;
                    }
                }
                equal = false;
                return equal;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap = this.bitmap;
        // Combines the bitmap hash with the flag using multiplier 31, so a bitmap hashing to 10
        // with needScale true gives 10*31+1 = 311.
        return ((bitmap != null ? bitmap.hashCode() : 0) * 31) + (needScale ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SourceBitmap(bitmap=");
        sb.append(bitmap);
        sb.append(", needScale=");
        sb.append(needScale);
        sb.append(")");
        return sb.toString();
    }
}
