// Stand-in for com.github.dhaval2404:imagepicker's picker screen (no registry serves the library): asks the
// system for an image (ACTION_GET_CONTENT), crops it to the requested aspect, re-encodes it as JPEG under
// the size limit into the cache folder and returns RESULT_OK with that file's Uri as the data; when no
// app offers images or the image can't be read: RESULT_ERROR (64) with "extra.error".
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImagePickerActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        try {
            // Only the system's content picker is opened, with no camera option, unlike the
            // library, which can also take a photo with the camera.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), PICK);
        } catch (ActivityNotFoundException e) {
            fail("No app found to pick an image");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            setResult(RESULT_OK, new Intent().setData(process(data.getData())));
            finish();
        } catch (Exception e) {
            fail("Failed to read the image: " + e.getMessage());
        }
    }

    private Uri process(Uri source) throws Exception {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new IllegalArgumentException("not an image");
        float cropX = getIntent().getFloatExtra(ImagePicker.EXTRA_CROP_X, 0f);
        float cropY = getIntent().getFloatExtra(ImagePicker.EXTRA_CROP_Y, 0f);
        // The crop is a fixed centred cut of the requested aspect with no crop screen, unlike the
        // library, which lets the user adjust it.
        if (cropX > 0 && cropY > 0) {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int cropWidth = Math.min(width, Math.round(height * cropX / cropY));
            int cropHeight = Math.min(height, Math.round(cropWidth * cropY / cropX));
            bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        }
        long maxBytes = getIntent().getLongExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0L) * 1024L;
        byte[] bytes;
        int quality = 95;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (maxBytes > 0 && bytes.length > maxBytes && quality > 5);
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return Uri.fromFile(file);
    }

    private void fail(String message) {
        setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, message));
        finish();
    }
}
