// Stand-in for CameraX's androidx.camera.core.CameraInfo (androidx.camera:camera-core, not served by
// any registry here): flash unit and zoom state.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean hasFlashUnit();

    @NonNull
    LiveData<ZoomState> getZoomState();
}
