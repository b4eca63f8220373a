/*
 * Stand-in for Google Play services' LocationResult (play-services-location), which needs the Play
 * services app of a device: the fixes of one delivery, oldest first.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {

    private final List<Location> mLocations;

    LocationResult(List<Location> locations) {
        mLocations = locations;
    }

    public Location getLastLocation() {
        return mLocations.isEmpty() ? null : mLocations.get(mLocations.size() - 1);
    }
}
