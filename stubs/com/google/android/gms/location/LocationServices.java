// Stand-in for play-services-location (com.google.android.gms.location): the fused location provider is a
// service of the Google Play services app on a device, which the host lacks. Locations and the settings check
// come from the host's own android.location.LocationManager (its GPS provider).
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
