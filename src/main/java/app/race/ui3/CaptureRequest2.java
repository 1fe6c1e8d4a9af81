package app.race.ui3;

import androidx.camera.core.ImageCapture;

import com.dranolix.racemanager.races.ZalsaLixFragment;

import kotlin.jvm.internal.Ref;

/**
 * Bundles the fragment, the deadline and the category holder fixed at click time for the capture
 * callback.
 */
public final class CaptureRequest2 extends ImageCapture.OnImageCapturedCallback {
    public final ZalsaLixFragment fragment;
    public final long deadline;
    public final Ref.ObjectRef target;

    public CaptureRequest2(ZalsaLixFragment fragment, long deadline, Ref.ObjectRef target) {
        this.fragment = fragment;
        this.deadline = deadline;
        this.target = target;
    }
}
