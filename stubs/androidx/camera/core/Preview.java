// Stand-in for CameraX's androidx.camera.core.Preview (androidx.camera:camera-core, not served by any
// registry here): once bound, it asks its surface provider (e.g. PreviewView) to show the frames.
package androidx.camera.core;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(@Nullable SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (surfaceProvider != null && getCamera() != null) {
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(ImageCapture.PICTURE_SIZE));
        }
    }

    @Override
    void onBind() {
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(ImageCapture.PICTURE_SIZE));
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(@NonNull SurfaceRequest request);
    }

    public static final class Builder {
        @NonNull
        public Preview build() {
            return new Preview();
        }
    }
}
