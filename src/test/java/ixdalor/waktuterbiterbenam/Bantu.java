package ixdalor.waktuterbiterbenam;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers the tests share: waiting as the app's threads and delays run, and device state. */
public final class Bantu {

    /** A fix in Jakarta, with the five decimals a real one has. */
    public static final double LAT = -6.17539, LNG = 106.82715;

    private Bantu() {
    }

    /** Runs the main looper in 10 ms steps of its clock, while background threads go on, until the condition holds. */
    public static void tunggu(Callable<Boolean> kondisi) {
        long batas = System.currentTimeMillis() + 15000;
        try {
            while (!kondisi.call()) {
                if (System.currentTimeMillis() > batas) {
                    fail("timed out waiting");
                }
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Grants the location permission and turns the network location provider on (GPS is on already). */
    public static void izinkanLokasi() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Konstans.LOCATION_PERMISSIONS);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** Feeds a GPS fix to the device's LocationManager, as the hardware would. */
    public static Location lokasi(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(location);
        return location;
    }

    /** The main screen started with the permission and a fix in Jakarta, once its result card shows. */
    public static ixdalor.waktuterbiterbenam.aktivitas.MainMenuLocation halamanUtamaDenganHasil() {
        izinkanLokasi();
        lokasi(LAT, LNG);
        final ixdalor.waktuterbiterbenam.aktivitas.MainMenuLocation utama = org.robolectric.Robolectric
                .buildActivity(ixdalor.waktuterbiterbenam.aktivitas.MainMenuLocation.class).setup().get();
        final android.view.View kartu = utama.findViewById(R.id.cardlayout_hasil_waktu);
        tunggu(() -> kartu.getVisibility() == android.view.View.VISIBLE);
        return utama;
    }

    /** The long Indonesian date line, written independently of TanggalParsers. */
    public static String tanggalPanjang(LocalDate tanggal) {
        return DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy", new Locale("id")).format(tanggal);
    }
}
