// Stand-in for CameraX's androidx.camera.core.UseCase (androidx.camera:camera-core, not served by any
// registry here): a use case knows the camera it is bound to (null while unbound).
package androidx.camera.core;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.CameraInternal;

public abstract class UseCase {
    private CameraInternal camera;

    UseCase() {
    }

    @Nullable
    public CameraInternal getCamera() {
        return camera;
    }

    /** Called by ProcessCameraProvider.bindToLifecycle (restricted in CameraX). */
    public void bindToCamera(CameraInternal camera) {
        this.camera = camera;
        onBind();
    }

    /** Called by ProcessCameraProvider.unbind/unbindAll (restricted in CameraX). */
    public void unbindFromCamera(CameraInternal camera) {
        if (this.camera == camera) {
            this.camera = null;
        }
    }

    void onBind() {
    }
}
