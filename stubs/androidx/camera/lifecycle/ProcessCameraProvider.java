// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (androidx.camera:camera-
// lifecycle, not served by any registry here): one provider per process with one stand-in camera
// (androidx.camera.core.impl.StandInCamera); use cases bound to a lifecycle owner are unbound when
// that owner is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.StandInCamera;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final StandInCamera camera = new StandInCamera();
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    @NonNull
    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    @NonNull
    public Camera bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner, @NonNull CameraSelector cameraSelector,
                                  @NonNull UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        List<UseCase> list = Arrays.asList(useCases);
        for (UseCase useCase : list) {
            if (!bound.contains(useCase)) {
                bound.add(useCase);
                useCase.bindToCamera(camera);
            }
        }
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(list.toArray(new UseCase[0]));
            }
        });
        return camera;
    }

    public void unbind(@NonNull UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (bound.remove(useCase)) {
                useCase.unbindFromCamera(camera);
            }
        }
    }

    public void unbindAll() {
        unbind(bound.toArray(new UseCase[0]));
    }
}
