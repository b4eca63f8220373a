/*
 * Launch happens in order: an optional fix from the lokasi property, the launcher intent read from
 * the package manager, the splash built and run, then one second of main-looper time so its
 * delayed start fires. The intent the splash started decides which activity is built next, so the
 * printed screen is whatever the app actually opens. Output goes to standard out line by line, and
 * nothing is asserted beyond the waits, which fail after 15 seconds.
 */
package ixdalor.waktuterbiterbenam;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host, Robolectric: the README's start command runs it, the test suite
 * does not. It launches the activity the manifest names as launcher, lets the splash open the main
 * screen and prints what that screen shows. With -Dlokasi=lat,lng the device has that fix and the
 * location permission, and the result card is printed too.
 */
@RunWith(RobolectricTestRunner.class)
public class MulaiAplikasi {

    @Test
    public void mulai() {
        // An empty default means no fix and no permission. A value such as "-6.2,106.8" is split
        // into lat -6.2 and lng 106.8; a value without a comma fails at latLng[1] with an index
        // error.
        String lokasi = System.getProperty("lokasi", "");
        if (!lokasi.isEmpty()) {
            String[] latLng = lokasi.split(",");
            Bantu.izinkanLokasi();
            Bantu.lokasi(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent peluncur = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(classOf(peluncur), peluncur).setup().get();
        // Matches the splash wait used in MulaiAplikasiTest; without it the next intent is not yet
        // started and getNextStartedActivity returns null.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent berikut = shadowOf(splash).getNextStartedActivity();
        final AppCompatActivity utama = (AppCompatActivity) Robolectric.buildActivity(classOf(berikut), berikut)
                .setup().get();
        // The date label fills once the main screen has finished startup, so the prints below read
        // settled views.
        Bantu.tunggu(() -> teks(utama, R.id.teks_penyetelan_tanggal).length() > 0);

        System.out.println(utama.getSupportActionBar().getTitle());
        System.out.println(utama.getSupportActionBar().getSubtitle());
        System.out.println(teks(utama, R.id.teks_penyetelan_tanggal));
        if (!lokasi.isEmpty()) {
            // The card is only waited for when a fix was given; without one it never shows and the
            // wait would time out.
            Bantu.tunggu(() -> utama.findViewById(R.id.cardlayout_hasil_waktu).getVisibility() == View.VISIBLE);
            System.out.println(teks(utama, R.id.teks_hasil_alamat));
            int[] kartu = {R.id.teks_hasil_waktutanggalcek, R.id.teks_hasil_waktu_terbit,
                    R.id.teks_hasil_waktu_matahari_terbenam, R.id.teks_hasil_waktu_solarnoon,
                    R.id.teks_hasil_waktu_matahari_bersinar, R.id.teks_hasil_civil_twilight_begin,
                    R.id.teks_hasil_civil_twilight_end, R.id.teks_hasil_nautical_twilight_begin,
                    R.id.teks_hasil_nautical_twilight_end, R.id.teks_hasil_astronomi_twilight_begin,
                    R.id.teks_hasil_astronomi_twilight_end};
            for (int id : kartu) {
                // Prints each field as its resource entry name and text, for example
                // "teks_hasil_waktu_terbit: 05:47:10".
                System.out.println(utama.getResources().getResourceEntryName(id) + ": " + teks(utama, id));
            }
        }
    }

    /**
     * Loads the class named by the intent's component by reflection; the cast is unchecked, and a
     * missing class becomes an AssertionError so the run fails.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String teks(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
