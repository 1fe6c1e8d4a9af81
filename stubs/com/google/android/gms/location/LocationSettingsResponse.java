// Stand-in for play-services-location's LocationSettingsResponse (see LocationServices): a passed check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
