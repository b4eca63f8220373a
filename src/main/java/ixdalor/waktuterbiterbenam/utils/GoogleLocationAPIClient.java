/*
 * Offers two static factories used together for location updates: a high-accuracy request and a
 * GoogleApiClient carrying the location services API and the caller's callbacks. Each call builds
 * a new object, and the client comes back unconnected, so the caller connects and disconnects it.
 */
package ixdalor.waktuterbiterbenam.utils;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Builds the location request and the Google API client that both base activities use.
 */
public class GoogleLocationAPIClient {

    /**
     * 10000 ms, ten seconds between requested updates.
     */
    private static final long INTERVAL_MS = 10000L;

    public static LocationRequest getLocationGPSReq() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(INTERVAL_MS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    public static GoogleApiClient getLocationClient(Context context,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(connectionCallbacks)
                .addOnConnectionFailedListener(onConnectionFailedListener)
                .addApi(LocationServices.API)
                .build();
    }
}
