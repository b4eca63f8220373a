/*
 * Stand-in for Google Play services' FusedLocationProviderClient (play-services-location), which
 * needs the Play services app of a device. Fixes come from Android's LocationManager; the Tasks are
 * the real play-services-tasks ones.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    private final LocationManager mLocationManager;
    private final Map<LocationCallback, android.location.LocationListener> mListeners = new HashMap<>();

    FusedLocationProviderClient(LocationManager locationManager) {
        mLocationManager = locationManager;
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(LocationServices.lastLocation(mLocationManager));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback,
            Looper looper) {
        android.location.LocationListener listener = new android.location.LocationListener() {
            @Override public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        LocationServices.requestUpdates(mLocationManager, request, listener, looper);
        // Registering the same callback again keeps the earlier listener delivering too in this
        // stub, while the real client replaces that callback's earlier request.
        mListeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        android.location.LocationListener listener = mListeners.remove(callback);
        if (listener != null) {
            mLocationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
