// Stand-in for CameraX's androidx.camera.core.FocusMeteringAction (androidx.camera:camera-core, not
// served by any registry here): the point to focus on.
package androidx.camera.core;

import androidx.annotation.NonNull;

public final class FocusMeteringAction {
    private final MeteringPoint point;

    FocusMeteringAction(MeteringPoint point) {
        this.point = point;
    }

    public static final class Builder {
        private final MeteringPoint point;

        public Builder(@NonNull MeteringPoint point) {
            this.point = point;
        }

        @NonNull
        public FocusMeteringAction build() {
            return new FocusMeteringAction(point);
        }
    }
}
