/*
 * Stand-in for Google Play services' LocationCallback (play-services-location), which needs the
 * Play services app of a device: FusedLocationProviderClient hands it each fix.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
