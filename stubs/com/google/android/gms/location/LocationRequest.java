/*
 * Stand-in for Google Play services' LocationRequest (play-services-location), which needs the
 * Play services app of a device: the interval and priority the stand-in clients ask
 * LocationManager for.
 */
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long mInterval = 3600000L;
    private int mPriority = PRIORITY_BALANCED_POWER_ACCURACY;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        mInterval = millis;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    public int getPriority() {
        return mPriority;
    }
}
