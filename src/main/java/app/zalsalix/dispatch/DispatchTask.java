/*
 * Runs one of two UI actions, chosen by kind, on objects passed in as owner and argument. For kind
 * 3 it waits for a camera provider, builds a preview and an image capture on the fragment, then
 * binds both to the back camera for the fragment's lifecycle. Any other kind shows a bitmap in the
 * fragment's image view. Throwables are rethrown without wrapping.
 */
package app.zalsalix.dispatch;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.dranolix.racemanager.races.ZalsaLixFragment;

import app.databinding.BaseCameraBinding;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; the types that owner and argument must have depend on it.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DispatchTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.argument = arg;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                // Kinds 0-2 were R8-merged library code (firebase-perf, firebase-storage internals); no app code selects them.
                case 3: {
                    Future future = (ListenableFuture) owner;
                    ZalsaLixFragment fragment = (ZalsaLixFragment) argument;
                    // Blocks until the provider future completes; its checked exceptions reach the
                    // outer catch.
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) future.get();
                    // Kept on the fragment: the capture button asks its camera for a flash unit.
                    Preview preview = fragment.preview = new Preview.Builder().build();
                    BaseCameraBinding binding = fragment.binding;
                    preview.setSurfaceProvider(binding.viewFinder.getSurfaceProvider());
                    CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
                    fragment.imageCapture = new ImageCapture.Builder().build();
                    try {
                        // Clears earlier bindings so running this again does not stack use cases
                        // on the same provider.
                        cameraProvider.unbindAll();
                        // The camera and its control are assigned only when binding succeeds; on
                        // failure they keep their previous values while imageCapture is already
                        // replaced.
                        fragment.cameraControl = (fragment.camera = cameraProvider.bindToLifecycle(fragment, selector, preview, fragment.imageCapture)).getCameraControl();
                    } catch (Exception e) {
                        Log.e("CameraXBasic", "Use case binding failed", e);
                    }
                    break;
                }
                // Every kind other than 3 lands here, including 0 to 2.
                default: {
                    ZalsaLixFragment fragment = (ZalsaLixFragment) owner;
                    Bitmap bitmap = (Bitmap) argument;
                    fragment.binding.imageView.setImageBitmap(bitmap);
                    // The camera layout (fragment_race_camera) has no progress views to hide.
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Future.get) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so it cannot fail.
        throw (T) thrown;
    }
}
