package ye;

import android.location.Location;
import android.location.LocationListener;

import app.support2.LocationViewModel;

/**
 * Location updates requested by LocationViewModel from the device's location manager while it has
 * observers: each fix is published to it, so observers end on the newest one.
 */
public final class LocationUpdateCallback implements LocationListener {
    public final LocationViewModel owner;
    public final int kind;

    public LocationUpdateCallback(LocationViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLocationChanged(Location location) {
        owner.setValue(location);
    }
}
