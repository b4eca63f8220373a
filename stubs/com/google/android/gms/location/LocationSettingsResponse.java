/*
 * Stand-in for Google Play services' LocationSettingsResponse (play-services-location), which needs
 * the Play services app of a device: the answer of a met settings check.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
