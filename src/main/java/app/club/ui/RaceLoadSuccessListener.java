/*
 * The location callback is stored on the view model before updates are requested, so the view
 * model holds the same instance that receives them.
 */
package app.club.ui;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success of ClubViewModel.startLocationUpdates' location-settings check (kind 5): the club's
 * LocationUpdateCallback (kind 0) is created and location updates start on the main looper.
 */
public final class RaceLoadSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    public final ClubViewModel viewModel;
    public final LocationRequest request;
    public final FragmentActivity activity;
    public final int kind;

    public RaceLoadSuccessListener(ClubViewModel viewModel, LocationRequest request, FragmentActivity activity, int kind) {
        this.viewModel = viewModel;
        this.request = request;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        // Each success replaces the stored callback, so a callback from an earlier check is no
        // longer held in this field.
        viewModel.locationCallback = new LocationUpdateCallback(activity, viewModel, 0);
        // Updates arrive on the main thread, whatever thread this success callback runs on.
        viewModel.locationClient.requestLocationUpdates(request, viewModel.locationCallback, Looper.getMainLooper());
    }
}
