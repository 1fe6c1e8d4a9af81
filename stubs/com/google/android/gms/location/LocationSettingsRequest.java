// Stand-in for play-services-location's LocationSettingsRequest (see LocationServices): built from the
// requests to check; the stand-in's SettingsClient looks at the GPS provider alone.
package com.google.android.gms.location;

import java.util.Collection;

public final class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder addAllLocationRequests(Collection<LocationRequest> all) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
