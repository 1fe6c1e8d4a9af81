// Stand-in's own camera device (no CameraX counterpart by this name; androidx.camera:camera-core and
// camera-camera2 are not served by any registry here): a back camera with a flash unit and a 1x-4x
// zoom. Focusing always succeeds; pictures are made by ImageCapture (a solid-colour JPEG).
package androidx.camera.core.impl;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

public final class StandInCamera implements CameraInternal, CameraInfoInternal, CameraControl {
    static final float MIN_ZOOM = 1f;
    static final float MAX_ZOOM = 4f;

    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new Zoom(MIN_ZOOM));
    /** The last point focused on, or null. */
    public FocusMeteringAction lastFocus;

    @NonNull
    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @NonNull
    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @NonNull
    @Override
    public CameraInfoInternal getCameraInfoInternal() {
        return this;
    }

    @Override
    public boolean hasFlashUnit() {
        return true;
    }

    @NonNull
    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @NonNull
    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        float clamped = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, ratio));
        zoomState.postValue(new Zoom(clamped));
        return Futures.immediateFuture(null);
    }

    @NonNull
    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(@NonNull FocusMeteringAction action) {
        lastFocus = action;
        return Futures.immediateFuture(FocusMeteringResult.create(true));
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return MAX_ZOOM;
        }

        @Override
        public float getMinZoomRatio() {
            return MIN_ZOOM;
        }
    }
}
