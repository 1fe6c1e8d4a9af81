// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (androidx.camera:camera-core, not served
// by any registry here): the size of the frames a Preview offers its surface provider.
package androidx.camera.core;

import android.util.Size;

import androidx.annotation.NonNull;

public final class SurfaceRequest {
    private final Size resolution;

    SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    @NonNull
    public Size getResolution() {
        return resolution;
    }
}
