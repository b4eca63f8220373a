/*
 * Stand-in for Google Play services' GoogleApiClient (play-services-base), which needs the Play
 * services app of a device. Its only service here is location, which Android's own LocationManager
 * gives: connecting takes CONNECT_MS on the main looper and succeeds while the device has a GPS or
 * network location provider, else it fails with SERVICE_MISSING, which has no resolution.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.List;

/**
 * The Api passed to addApi is ignored in this stub, so build() succeeds with none added, while the
 * real builder throws IllegalArgumentException unless at least one API was added.
 */
public class GoogleApiClient {

    private static final long CONNECT_MS = 100L;

    private final Context mContext;
    private final ConnectionCallbacks mConnectionCallbacks;
    private final OnConnectionFailedListener mOnConnectionFailedListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mConnected;
    private boolean mConnecting;

    private final Runnable mAttempt = new Runnable() {
        @Override public void run() {
            mConnecting = false;
            LocationManager locationManager =
                    (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = locationManager.getAllProviders();
            if (providers.contains(LocationManager.GPS_PROVIDER)
                    || providers.contains(LocationManager.NETWORK_PROVIDER)) {
                mConnected = true;
                mConnectionCallbacks.onConnected(null);
            } else {
                mOnConnectionFailedListener.onConnectionFailed(
                        new ConnectionResult(ConnectionResult.SERVICE_MISSING));
            }
        }
    };

    private GoogleApiClient(Builder builder) {
        mContext = builder.mContext;
        mConnectionCallbacks = builder.mConnectionCallbacks;
        mOnConnectionFailedListener = builder.mOnConnectionFailedListener;
    }

    public Context getContext() {
        return mContext;
    }

    public void connect() {
        if (mConnected || mConnecting) {
            return;
        }
        mConnecting = true;
        mHandler.postDelayed(mAttempt, CONNECT_MS);
    }

    public void disconnect() {
        mHandler.removeCallbacks(mAttempt);
        mConnecting = false;
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public boolean isConnecting() {
        return mConnecting;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context mContext;
        private ConnectionCallbacks mConnectionCallbacks;
        private OnConnectionFailedListener mOnConnectionFailedListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Each call replaces the earlier callbacks in this stub, while the real builder registers
         * every listener it is given.
         */
        public Builder addConnectionCallbacks(ConnectionCallbacks connectionCallbacks) {
            mConnectionCallbacks = connectionCallbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mOnConnectionFailedListener = listener;
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
