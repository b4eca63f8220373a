package ixdalor.waktuterbiterbenam;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/** A Geocoder whose answer a test sets for every instance, as the app makes a new one per lookup. */
@Implements(Geocoder.class)
public class GeocoderTetap {

    static List<Address> jawaban = new ArrayList<>();
    /** While set, each lookup waits for it, as a slow geocoding service would; a test sets both. */
    static volatile CountDownLatch tahan;
    static final AtomicInteger panggilan = new AtomicInteger();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        panggilan.incrementAndGet();
        CountDownLatch latch = tahan;
        if (latch != null) {
            try {
                latch.await(15, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return jawaban;
    }

    @Resetter
    public static void reset() {
        jawaban = new ArrayList<>();
    }
}
