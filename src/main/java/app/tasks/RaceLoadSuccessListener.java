package app.tasks;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

import app.club.ui.LocationUpdateCallback;
import app.race2.RaceViewModel;

/**
 * Success of the legacy race screen's location-settings check (RaceViewModel.checkLocationSettings2,
 * kind 8): the view model's location callback is created for the activity and location updates
 * start with the checked request on the main looper.
 */
public final class RaceLoadSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    public final RaceViewModel viewModel;
    public final LocationRequest locationRequest;
    public final FragmentActivity activity;
    public final int kind;

    public RaceLoadSuccessListener(RaceViewModel viewModel, LocationRequest locationRequest, FragmentActivity activity, int kind) {
        this.viewModel = viewModel;
        this.locationRequest = locationRequest;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(LocationSettingsResponse response) {
        RaceViewModel viewModel = this.viewModel;
        viewModel.setLocationCallback(new LocationUpdateCallback(this.activity, viewModel, 1));
        viewModel.getLocationClient().requestLocationUpdates(this.locationRequest, viewModel.getLocationCallback(), Looper.getMainLooper());
    }
}
