// Stand-in for CameraX's androidx.camera.core.ZoomState (androidx.camera:camera-core, not served by
// any registry here).
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();
}
