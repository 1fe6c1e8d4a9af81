// Stand-in for CameraX's androidx.camera.core.ImageProxy (androidx.camera:camera-core, not served by
// any registry here): a captured image; for a JPEG capture plane 0 holds the JPEG bytes.
package androidx.camera.core;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getFormat();

    int getWidth();

    int getHeight();

    @NonNull
    PlaneProxy[] getPlanes();

    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        @NonNull
        ByteBuffer getBuffer();
    }
}
