/*
 * Stand-in for Google Play services' LocationServices (play-services-location), which needs the
 * Play services app of a device. Fixes come from Android's own LocationManager: the last location
 * is the newest that any provider knows, and updates come from one provider.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        private final Map<LocationListener, android.location.LocationListener> mListeners = new HashMap<>();

        @Override public Location getLastLocation(GoogleApiClient client) {
            return lastLocation(connected(client));
        }

        @Override public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                final LocationListener listener) {
            android.location.LocationListener androidListener = new android.location.LocationListener() {
                @Override public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }
            };
            requestUpdates(connected(client), request, androidListener, Looper.myLooper());
            mListeners.put(listener, androidListener);
        }

        @Override public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener androidListener = mListeners.remove(listener);
            if (androidListener != null) {
                connected(client).removeUpdates(androidListener);
            }
        }
    };

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(locationManager(activity));
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }

    static LocationManager locationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static LocationManager connected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return locationManager(client.getContext());
    }

    static Location lastLocation(LocationManager locationManager) {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /** High accuracy takes GPS while it is on, else the network provider, as the fused provider would. */
    static void requestUpdates(LocationManager locationManager, LocationRequest request,
            android.location.LocationListener listener, Looper looper) {
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // When the priority is not high accuracy or GPS is off, the network provider is asked for
        // even if it is off or absent. LocationManager then throws IllegalArgumentException for a
        // provider the device lacks, where the real fused client gives no such exception.
        locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
    }
}
