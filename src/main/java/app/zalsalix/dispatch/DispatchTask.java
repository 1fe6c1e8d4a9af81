package app.zalsalix.dispatch;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.appcompat.widget.c0_2;

import camera.LensSelector;
import camera.PreviewUseCase;
import camera.UseCaseBuilder;

import checks.NullChecks;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.storage.r_2;
import com.google.protobuf.d0_2;
import com.dranolix.racemanager.races.ZalsaLixFragment;

import app.databinding.BaseCameraBinding;

import futures.ProviderFuture;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.Future;

import perfproto.MetricBuilder;
import perfproto.MetricMessage;
import perfproto.ProcessState;

import perftransport.MetricTransport;
import perftransport.PendingEvent;

import storage.lifecycle.SubscriptionRegistry;

/**
 * Runs one of five actions chosen by kind. owner and argument are cast to the types that kind
 * expects, so a mismatched pair fails with ClassCastException only when run, not when constructed.
 */
public final class DispatchTask implements Runnable {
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
                case 0: {
                    AppStartTrace trace = (AppStartTrace) owner;
                    d0_2 builder = (MetricBuilder) argument;
                    trace.b.d((MetricMessage) builder.m(), ProcessState.FOREGROUND_BACKGROUND);
                    break;
                }
                case 1: {
                    MetricTransport transport = (MetricTransport) owner;
                    PendingEvent event = (PendingEvent) argument;
                    transport.dispatch(event.message, event.state);
                    break;
                }
                case 2: {
                    c0_2 manager = (c0_2) owner;
                    Object listener = argument;
                    // A null listener fails here, before the lock is taken.
                    NullChecks.checkNotNull(listener);
                    // All three removals happen under one lock, so code holding that same lock
                    // never sees the listener in only some of the collections.
                    synchronized (((r_2) manager.d).a) {
                        ((HashMap) manager.c).remove(listener);
                        ((Queue) manager.b).remove(listener);
                        SubscriptionRegistry.instance.remove(listener);
                    }
                    break;
                }
                case 3: {
                    Future future = (ProviderFuture) owner;
                    ZalsaLixFragment fragment = (ZalsaLixFragment) argument;
                    // Blocks until the provider future completes; its checked exceptions escape
                    // through sneakyThrow.
                    androidx.camera.lifecycle.c_2 cameraProvider = (androidx.camera.lifecycle.c_2) future.get();
                    PreviewUseCase preview = new UseCaseBuilder(2).buildPreview();
                    BaseCameraBinding binding = fragment.binding;
                    preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
                    LensSelector selector = LensSelector.DEFAULT_BACK_CAMERA;
                    fragment.imageCapture = new UseCaseBuilder(1).buildCapture();
                    // A binding failure is only logged, and camera and cameraControl keep their
                    // previous values.
                    try {
                        cameraProvider.b();
                        fragment.cameraControl = (fragment.camera = cameraProvider.a(fragment, selector, preview, fragment.imageCapture)).a();
                    } catch (Exception e) {
                        Log.e("CameraXBasic", "Use case binding failed", e);
                    }
                    break;
                }
                // Any kind other than 0 to 3 lands here.
                default: {
                    ZalsaLixFragment fragment = (ZalsaLixFragment) owner;
                    Bitmap bitmap = (Bitmap) argument;
                    fragment.binding.capturedImage.setImageBitmap(bitmap);
                    // 8 is View.GONE.
                    fragment.binding.progressView.setVisibility(8);
                    fragment.binding.progressLabel.setVisibility(8);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, so run() can pass on checked exceptions
            // without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Future.get) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
