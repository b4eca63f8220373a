package ixdalor.waktuterbiterbenam.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the device's connection and location provider state at the moment of each call.
 */
public class CekGPSNet {

    private ConnectivityManager mConnectivityManager;
    private LocationManager mLocationManager;

    public CekGPSNet(Context context) {
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    // ada jaringan aktif yang tersambung
    public boolean cekStatusInternet() {
        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    // jaringan seluler (GSM) tersambung
    public boolean cekStatusNetworkGSM() {
        NetworkInfo networkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return networkInfo != null && networkInfo.isConnected();
    }

    // provider lokasi GPS menyala
    public boolean cekStatusGPS() {
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    // provider lokasi jaringan menyala
    public boolean cekStatusNetwork() {
        return mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
