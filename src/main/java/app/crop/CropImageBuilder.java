package app.crop;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Image picker request of the profile screen (ProfileClickListener 5/6): square crop, at most
 * maxSize bytes. start() asks the system for an image; the fragment gets it back in
 * onActivityResult with REQUEST_CODE.
 */
public final class CropImageBuilder {
    public static final int REQUEST_CODE = 2404;

    public final Fragment fragment;
    public float aspectRatioX;
    public float aspectRatioY;
    public boolean fixAspectRatio;
    public long maxSize;

    public CropImageBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra("aspectX", aspectRatioX);
        intent.putExtra("aspectY", aspectRatioY);
        intent.putExtra("crop", fixAspectRatio);
        intent.putExtra("maxSize", maxSize);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }
}
