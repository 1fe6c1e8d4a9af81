// Stand-in for CameraX's androidx.camera.core.FocusMeteringResult (androidx.camera:camera-core, not
// served by any registry here).
package androidx.camera.core;

public final class FocusMeteringResult {
    private final boolean focusSuccessful;

    private FocusMeteringResult(boolean focusSuccessful) {
        this.focusSuccessful = focusSuccessful;
    }

    /** Used by the camera implementation (restricted in CameraX). */
    public static FocusMeteringResult create(boolean focusSuccessful) {
        return new FocusMeteringResult(focusSuccessful);
    }
}
