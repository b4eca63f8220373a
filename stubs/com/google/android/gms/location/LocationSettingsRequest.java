/*
 * Stand-in for Google Play services' LocationSettingsRequest (play-services-location), which needs
 * the Play services app of a device; SettingsClient checks the device's providers whatever it holds.
 */
package com.google.android.gms.location;

public class LocationSettingsRequest {

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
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
