/*
 * Stand-in for Google Play services' Api token (play-services-base), which needs the Play services
 * app of a device: the value that names an API a GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public final class Api {
}
