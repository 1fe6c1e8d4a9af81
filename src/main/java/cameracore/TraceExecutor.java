package cameracore;

import android.net.Uri;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dranolix.racemanager.datamodel.CameraCaptureDataClass;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.races.ZalsaLixFragment;

import app.race.ui3.ZalsaLixFragmentArgs;

import kotlin.jvm.internal.Ref;

/**
 * Runs on the UI thread once the camera screen's photo is saved (TaskRunnable kind 11 passes kind 2, the
 * only kind): hands the photo back to the screen that opened the camera, a CameraCaptureDataClass (the
 * saved uri, the capture time, the place and type from the camera's args, the category the capture counts
 * for) under the previous back-stack entry's "PhotoUri" (read by SharedUtils.observePhotoUri), then leaves
 * the camera screen.
 */
public final class TraceExecutor implements Runnable {
    public final ZalsaLixFragment fragment;
    public final Uri uri;
    public final long time;
    public final Ref.ObjectRef category;

    public TraceExecutor(ZalsaLixFragment fragment, Uri uri, long time, Ref.ObjectRef category, int kind) {
        this.fragment = fragment;
        this.uri = uri;
        this.time = time;
        this.category = category;
    }

    @Override
    public void run() {
        ZalsaLixFragmentArgs args = fragment.args;
        NavController navController = NavHostFragment.findNavController(fragment);
        NavBackStackEntry previous = navController.getPreviousBackStackEntry();
        if (previous != null) {
            previous.getSavedStateHandle().set("PhotoUri", new CameraCaptureDataClass(uri, time,
                    Double.parseDouble(args.lat), Double.parseDouble(args.lon), args.type, (CatModel) category.element));
        }
        navController.popBackStack();
    }
}
