// Stand-in for CameraX's androidx.camera.core.ImageCaptureException (androidx.camera:camera-core, not
// served by any registry here).
package androidx.camera.core;

import androidx.annotation.Nullable;

public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, @Nullable Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }
}
