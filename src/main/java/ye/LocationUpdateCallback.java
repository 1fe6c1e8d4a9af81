package ye;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import app.support2.LocationViewModel;

/**
 * Location updates requested by LocationViewModel while it has observers: each fix of a result is
 * published to it in order, so observers end on the newest one.
 */
public final class LocationUpdateCallback extends LocationCallback {
    public final LocationViewModel owner;
    public final int kind;

    public LocationUpdateCallback(LocationViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        for (Location location : result.getLocations()) {
            if (location != null) {
                owner.setValue(location);
            }
        }
    }
}
