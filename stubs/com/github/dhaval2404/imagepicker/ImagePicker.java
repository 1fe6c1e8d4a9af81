// Stand-in for com.github.dhaval2404:imagepicker (JitPack only, no registry serves it): ImagePicker's
// builder. start() opens ImagePickerActivity for result (request code REQUEST_CODE), as the library does.
package com.github.dhaval2404.imagepicker;

import android.content.Intent;
import androidx.fragment.app.Fragment;

public class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = 64;
    static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_CROP_X = "extra.crop_x";
    static final String EXTRA_CROP_Y = "extra.crop_y";
    static final String EXTRA_MAX_SIZE_KB = "extra.image_max_size";

    private ImagePicker() {
    }

    /**
     * The library also has with(Activity), which this stub lacks.
     */
    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    /**
     * This builder offers only crop and compress. The library's builder also has options such as
     * galleryOnly, cameraOnly and maxResultSize, which this stub lacks.
     */
    public static final class Builder {
        private final Fragment fragment;
        private float cropX;
        private float cropY;
        private long maxSizeKb;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder crop(float x, float y) {
            this.cropX = x;
            this.cropY = y;
            return this;
        }

        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        @SuppressWarnings("deprecation")
        public void start() {
            Intent intent = new Intent(fragment.requireContext(), ImagePickerActivity.class)
                    .putExtra(EXTRA_CROP_X, cropX)
                    .putExtra(EXTRA_CROP_Y, cropY)
                    .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb);
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
