/*
 * Bundles the objects a GPS check needs, built once from a context. The class itself runs no
 * check; GpsListener is the callback shape for reporting the result.
 */
package gps;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

/**
 * Holds what RaceActivity needs to check whether GPS is on: the LocationManager (provider state),
 * the location SettingsClient and a high-accuracy LocationSettingsRequest. The listener is told the
 * GPS status.
 */
public final class GpsChecker {
    public final Context context;
    public final LocationManager locationManager;
    public final SettingsClient settingsClient;
    public final LocationSettingsRequest settingsRequest;
    public final LocationRequest locationRequest;

    public interface GpsListener {
        void onGpsStatus(boolean gpsstatus);
    }

    public GpsChecker(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.settingsClient = LocationServices.getSettingsClient(context);
        // Asks for high-accuracy location with updates every 10 000 ms, accepting them as often as
        // every 2 000 ms.
        this.locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000L)
                .setFastestInterval(2000L);
        // setAlwaysShow(true) marks location as required for the app to continue, which changes
        // how the location settings dialog is worded.
        this.settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(this.locationRequest)
                .setAlwaysShow(true)
                .build();
    }
}
