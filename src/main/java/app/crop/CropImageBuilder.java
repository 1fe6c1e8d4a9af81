package app.crop;

import com.github.dhaval2404.imagepicker.ImagePicker;

import androidx.fragment.app.Fragment;

/**
 * Image picker request of the profile screen (ProfileClickListener 5/6): square crop, at most
 * maxSize bytes. start() opens ImagePicker (dhaval2404); the fragment gets it back in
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
        ImagePicker.with(fragment).crop(aspectRatioX, aspectRatioY).compress((int) (maxSize / 1024)).start();
    }
}
