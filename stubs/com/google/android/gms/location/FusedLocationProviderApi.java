/*
 * Stand-in for Google Play services' FusedLocationProviderApi (play-services-location), which needs
 * the Play services app of a device; LocationServices.FusedLocationApi answers it from Android's
 * LocationManager.
 */
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {

    Location getLastLocation(GoogleApiClient client);

    void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    void removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
