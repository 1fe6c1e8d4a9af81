// Stand-in for CameraX's androidx.camera.core.impl.CameraInfoInternal (androidx.camera:camera-core,
// not served by any registry here).
package androidx.camera.core.impl;

import androidx.camera.core.CameraInfo;

public interface CameraInfoInternal extends CameraInfo {
}
