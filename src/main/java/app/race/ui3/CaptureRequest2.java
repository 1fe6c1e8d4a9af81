/*
 * Image-capture callback that takes the fragment, the capture deadline and the chosen category. On
 * success it runs a synchronous task of kind 11 with the image.
 */
package app.race.ui3;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;

import com.dranolix.racemanager.races.ZalsaLixFragment;

import app.dispatch2.TaskRunnable;

import kotlin.jvm.internal.Ref;

public final class CaptureRequest2 extends ImageCapture.OnImageCapturedCallback {
    public final ZalsaLixFragment fragment;
    /**
     * This is the deadline computed by the click listener, taken when the shutter was pressed.
     */
    public final long deadline;
    /**
     * This shared ref holds the category chosen before capture; it may have been replaced from the
     * one passed in the arguments.
     */
    public final Ref.ObjectRef target;

    public CaptureRequest2(ZalsaLixFragment fragment, long deadline, Ref.ObjectRef target) {
        this.fragment = fragment;
        this.deadline = deadline;
        this.target = target;
    }

    /** On the camera executor: TaskRunnable kind 11 stamps the photo, saves it and hands it back. */
    @Override
    public void onCaptureSuccess(@NonNull ImageProxy image) {
        new TaskRunnable(11, this, image).run();
        // run is called directly on this thread, so the image is closed after the task returns.
        // ImageCapture needs each ImageProxy closed to free its buffer.
        image.close();
    }
}
