/*
 * Adapts Google Play services location updates to a local callback interface. onLocationChanged
 * forwards each non-null location to the listener set through setOnLocationChangeListener.
 */
package ixdalor.waktuterbiterbenam.utils;

import android.location.Location;

import com.google.android.gms.location.LocationListener;

public class LokasiListener implements LocationListener {

	// Listener lokasi pengguna.
	private OnLocationChangeListener mOnLocationChangeListener;
	
	@Override
    public void onLocationChanged(Location location){

		// Updates that arrive while no listener is set are dropped, not queued.
		if(location != null && mOnLocationChangeListener != null){

			mOnLocationChangeListener.onLocationChanged(location);
		}
    }

	// Menyetel listener lokasi pengguna.
	public void setOnLocationChangeListener(OnLocationChangeListener onLocationChangeListener){

		mOnLocationChangeListener = onLocationChangeListener;
	}

	//Interface listener lokasi pengguna.
	public interface OnLocationChangeListener{

		void onLocationChanged(Location location);
	}
}
