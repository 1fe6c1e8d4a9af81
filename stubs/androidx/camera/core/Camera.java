// Stand-in for CameraX's androidx.camera.core.Camera (androidx.camera:camera-core, not served by any
// registry here): what ProcessCameraProvider.bindToLifecycle returns.
package androidx.camera.core;

import androidx.annotation.NonNull;

public interface Camera {
    @NonNull
    CameraControl getCameraControl();

    @NonNull
    CameraInfo getCameraInfo();
}
