/*
 * Stand-in for Google Play services' GoogleApiAvailability (play-services-base), which needs the
 * Play services app of a device: its error dialog is a plain dialog naming the error code.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability sInstance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return sInstance;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services: " + new ConnectionResult(errorCode))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
