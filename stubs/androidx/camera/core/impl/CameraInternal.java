// Stand-in for CameraX's androidx.camera.core.impl.CameraInternal (androidx.camera:camera-core, not
// served by any registry here): the camera a use case is bound to.
package androidx.camera.core.impl;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;

public interface CameraInternal extends Camera {
    @NonNull
    CameraInfoInternal getCameraInfoInternal();
}
