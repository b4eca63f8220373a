package ixdalor.waktuterbiterbenam;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/** A Geocoder whose answer a test sets for every instance, as the app makes a new one per lookup. */
@Implements(Geocoder.class)
public class GeocoderTetap {

    static List<Address> jawaban = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return jawaban;
    }

    @Resetter
    public static void reset() {
        jawaban = new ArrayList<>();
    }
}
