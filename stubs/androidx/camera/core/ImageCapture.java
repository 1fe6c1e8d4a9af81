// Stand-in for CameraX's androidx.camera.core.ImageCapture (androidx.camera:camera-core, not served by
// any registry here). There is no sensor: takePicture hands the callback, on the given executor, a
// JPEG ImageProxy of a plain placeholder picture (a solid grey 640x480 image); an unbound use case
// reports ERROR_INVALID_CAMERA as CameraX does.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.util.Size;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int ERROR_INVALID_CAMERA = 4;

    static final Size PICTURE_SIZE = new Size(640, 480);
    private static final int PLACEHOLDER_COLOR = Color.rgb(96, 96, 96);

    private int flashMode = FLASH_MODE_OFF;

    ImageCapture() {
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        if (flashMode != FLASH_MODE_AUTO && flashMode != FLASH_MODE_ON && flashMode != FLASH_MODE_OFF) {
            throw new IllegalArgumentException("Invalid flash mode: " + flashMode);
        }
        this.flashMode = flashMode;
    }

    public void takePicture(@NonNull Executor executor, @NonNull OnImageCapturedCallback callback) {
        if (getCamera() == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA,
                    "Not bound to a valid Camera [" + this + "]", null)));
            return;
        }
        byte[] jpeg = placeholderJpeg();
        executor.execute(() -> callback.onCaptureSuccess(new JpegImage(jpeg)));
    }

    private static byte[] placeholderJpeg() {
        Bitmap bitmap = Bitmap.createBitmap(PICTURE_SIZE.getWidth(), PICTURE_SIZE.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PLACEHOLDER_COLOR);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(@NonNull ImageProxy image) {
            image.close();
        }

        public void onError(@NonNull ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        @NonNull
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    private static final class JpegImage implements ImageProxy {
        private final ByteBuffer buffer;
        private final PlaneProxy[] planes;

        JpegImage(byte[] jpeg) {
            buffer = ByteBuffer.wrap(jpeg);
            planes = new PlaneProxy[]{new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @NonNull
                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }

        /**
         * Closing does nothing here, so the buffer stays readable after close. In CameraX, close
         * releases the underlying image.
         */
        @Override
        public void close() {
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return PICTURE_SIZE.getWidth();
        }

        @Override
        public int getHeight() {
            return PICTURE_SIZE.getHeight();
        }

        @NonNull
        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }
    }
}
