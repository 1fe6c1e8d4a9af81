// Stand-in for CameraX's androidx.camera.core.MeteringPointFactory (androidx.camera:camera-core, not
// served by any registry here): turns a view point into a normalized MeteringPoint.
package androidx.camera.core;

import android.graphics.PointF;

import androidx.annotation.NonNull;

public abstract class MeteringPointFactory {
    /** Normalizes (x, y) of the factory's own coordinate space to 0..1. */
    @NonNull
    protected abstract PointF convertPoint(float x, float y);

    @NonNull
    public final MeteringPoint createPoint(float x, float y) {
        PointF point = convertPoint(x, y);
        return new MeteringPoint(point.x, point.y, 0.15f);
    }
}
