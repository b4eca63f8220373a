/*
 * Robolectric tests of the location main screen. Each test sets device state through Bantu
 * (permission, providers, a simulated fix), starts MainMenuLocation, then polls with Bantu.tunggu
 * until a card field, a toast, a dialog fragment or a started request shows the expected outcome.
 * Card times are not hard-coded: they are fetched from the stub server named by the system
 * property alamat.server, for the same coordinates and date, and compared field by field. Tests
 * that install GeocoderTetap set its static fields before the activity starts, because the lookup
 * runs as soon as a fix arrives.
 */
package ixdalor.waktuterbiterbenam;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ixdalor.waktuterbiterbenam.aktivitas.MainMenuLocation;
import ixdalor.waktuterbiterbenam.dialogs.DialogGagalGpsLokasi;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuLocationTest {

    /**
     * Copies of Bantu's fix, so the server query, the simulated location and the expected
     * coordinate fallback all use the same digits; concatenating a double prints them as -6.17539
     * and 106.82715.
     */
    private static final double LAT = Bantu.LAT, LNG = Bantu.LNG;

    /**
     * setup() runs the activity through create, start and resume without granting anything, so
     * callers must set the permission and providers first.
     */
    private MainMenuLocation mulai() {
        return Robolectric.buildActivity(MainMenuLocation.class).setup().get();
    }

    private static String teks(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean kartuTampil(Activity activity) {
        return activity.findViewById(R.id.cardlayout_hasil_waktu).getVisibility() == View.VISIBLE;
    }

    /**
     * Resolves the string resource once, then polls the latest toast until it matches;
     * Bantu.tunggu fails the test after 15 seconds.
     */
    private static void tungguToast(int resId) {
        final String pesan = RuntimeEnvironment.getApplication().getString(resId);
        Bantu.tunggu(() -> pesan.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** What the stub server answers for that place and date, as the card shows it. */
    private static void cocokkanDenganServer(Activity activity, LocalDate tanggal) throws Exception {
        // LocalDate's toString gives the yyyy-MM-dd form for the date parameter. With formatted=0
        // the code below expects each time as an ISO offset date-time and day_length as a whole
        // number of seconds.
        URL url = new URL(System.getProperty("alamat.server") + "/json?lat=" + LAT + "&lng=" + LNG
                + "&date=" + tanggal + "&formatted=0");
        JsonObject hasil;
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
            hasil = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("results");
        }
        // Each pair is a JSON key and the TextView id that shows it; the id is kept as a string so
        // one String[][] holds both, and is parsed back in the loop.
        String[][] kolom = {{"sunrise", "" + R.id.teks_hasil_waktu_terbit},
                {"sunset", "" + R.id.teks_hasil_waktu_matahari_terbenam},
                {"solar_noon", "" + R.id.teks_hasil_waktu_solarnoon},
                {"civil_twilight_begin", "" + R.id.teks_hasil_civil_twilight_begin},
                {"civil_twilight_end", "" + R.id.teks_hasil_civil_twilight_end},
                {"nautical_twilight_begin", "" + R.id.teks_hasil_nautical_twilight_begin},
                {"nautical_twilight_end", "" + R.id.teks_hasil_nautical_twilight_end},
                {"astronomical_twilight_begin", "" + R.id.teks_hasil_astronomi_twilight_begin},
                {"astronomical_twilight_end", "" + R.id.teks_hasil_astronomi_twilight_end}};
        DateTimeFormatter jam = DateTimeFormatter.ofPattern("HH:mm:ss");
        for (String[] k : kolom) {
            // The instant from the server is moved into the JVM's default zone before formatting,
            // so the card is expected to show local wall-clock time; for example 22:47:10+00:00 in
            // a UTC+7 zone gives 05:47:10.
            String waktu = OffsetDateTime.parse(hasil.get(k[0]).getAsString())
                    .atZoneSameInstant(ZoneId.systemDefault()).format(jam);
            assertEquals(k[0], waktu, teks(activity, Integer.parseInt(k[1])));
        }
        // Splits seconds into hours, minutes and seconds: 43800 gives 43800/3600 = 12,
        // 43800%3600/60 = 10, 43800%60 = 0, so "12 jam, 10 menit, 0 detik".
        long detik = hasil.get("day_length").getAsLong();
        assertEquals(detik / 3600 + " jam, " + detik % 3600 / 60 + " menit, " + detik % 60 + " detik",
                teks(activity, R.id.teks_hasil_waktu_matahari_bersinar));
        assertEquals(Bantu.tanggalPanjang(tanggal), teks(activity, R.id.teks_hasil_waktutanggalcek));
    }

    @Test
    @Config(shadows = GeocoderTetap.class)
    public void lokasiPertamaMengisiKartuDenganWaktuDariServer() throws Exception {
        Address alamat = new Address(Locale.ENGLISH);
        alamat.setAddressLine(0, "Jalan Medan Merdeka");
        alamat.setAddressLine(1, "Gambir");
        alamat.setLocality("Jakarta");
        // Set before the screen starts; GeocoderTetap's reset restores an empty list for the next
        // test.
        GeocoderTetap.jawaban = Collections.singletonList(alamat);
        final MainMenuLocation utama = Bantu.halamanUtamaDenganHasil();

        cocokkanDenganServer(utama, LocalDate.now());
        assertEquals("Jalan Medan Merdeka, Jakarta", teks(utama, R.id.teks_hasil_alamat));
    }

    @Test
    public void tanggalPilihanDipakaiPengecekanBerikutnya() throws Exception {
        Bantu.izinkanLokasi();
        final MainMenuLocation utama = mulai();
        // The date label fills once the screen has finished its startup, so the button is only
        // clicked after that.
        Bantu.tunggu(() -> teks(utama, R.id.teks_penyetelan_tanggal).length() > 0);
        LocalDate pilihan = LocalDate.now().minusDays(40);

        utama.findViewById(R.id.tombol_setel_tanggal).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence getMonthValue() - 1: a March date is passed as
        // 2.
        dialog.updateDate(pilihan.getYear(), pilihan.getMonthValue() - 1, pilihan.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Bantu.tunggu(() -> teks(utama, R.id.teks_penyetelan_tanggal).equals(Bantu.tanggalPanjang(pilihan)));

        // The fix is simulated only after the date is confirmed, so the first check runs with the
        // picked date rather than today.
        Bantu.lokasi(LAT, LNG);
        Bantu.tunggu(() -> kartuTampil(utama));
        cocokkanDenganServer(utama, pilihan);
        // no address for this fix: the coordinates stand in for it
        assertEquals(LAT + ", " + LNG, teks(utama, R.id.teks_hasil_alamat));
    }

    @Test
    public void cekWaktuTanpaLokasiMemberiPeringatan() {
        Bantu.izinkanLokasi();
        final MainMenuLocation utama = mulai();
        // Waits until the screen has registered a location listener: it is listening, but no fix
        // has been simulated, so a check has no position to use.
        Bantu.tunggu(() -> !shadowOf((LocationManager) utama.getSystemService(Context.LOCATION_SERVICE))
                .getLocationUpdateListeners().isEmpty());

        utama.findViewById(R.id.tombol_cek_waktu).performClick();
        tungguToast(R.string.toast_gagal_lokasipengguna);
        assertFalse(kartuTampil(utama));
    }

    @Test
    public void tanpaInternetMemberiPeringatan() {
        final MainMenuLocation utama = Bantu.halamanUtamaDenganHasil();
        ConnectivityManager cm = (ConnectivityManager) utama.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline, even though a card
        // from an earlier fix is already shown.
        shadowOf(cm).setActiveNetworkInfo(null);

        utama.findViewById(R.id.tombol_cek_waktu).performClick();
        tungguToast(R.string.toast_gagal_koneksiinternet);
    }

    @Test
    public void jawabanGagalMemberiPeringatan() {
        Bantu.izinkanLokasi();
        // Latitude 95.12345 lies outside the valid -90..90 range; the fix is simulated before
        // start, and the test expects the server's answer for it to count as a failed fetch, with
        // a toast and no card.
        Bantu.lokasi(95.12345, LNG);
        final MainMenuLocation utama = mulai();

        tungguToast(R.string.toast_gagal_ambil_data);
        assertFalse(kartuTampil(utama));
    }

    @Test
    public void setelanLokasiMatiBerakhirDiDialogGagal() {
        Bantu.izinkanLokasi();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Both providers off makes the screen ask for a settings change through an IntentSender
        // with REQUEST_CHECK_SETTINGS.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        final MainMenuLocation utama = mulai();
        final ShadowActivity shadow = shadowOf(utama);
        Bantu.tunggu(() -> shadow.getLastIntentSenderRequest() != null);
        assertEquals(Konstans.REQUEST_CHECK_SETTINGS, shadow.getLastIntentSenderRequest().requestCode);

        // Answering that request with RESULT_CANCELED must lead to the failure dialog, which
        // cannot be dismissed by back or outside touch.
        shadow.callOnActivityResult(Konstans.REQUEST_CHECK_SETTINGS, Activity.RESULT_CANCELED, null);
        Bantu.tunggu(() -> utama.getSupportFragmentManager().findFragmentByTag("dialog gagal lokasi") != null);
        DialogFragment dialog = (DialogFragment) utama.getSupportFragmentManager()
                .findFragmentByTag("dialog gagal lokasi");
        assertTrue(dialog instanceof DialogGagalGpsLokasi);
        assertFalse(dialog.isCancelable());
    }

    @Test
    public void izinDitolakMemberiPesanDanDialogSetelan() {
        // No permission is granted here, so the screen requests it at start with the tracking
        // request code.
        final MainMenuLocation utama = mulai();
        final ShadowActivity shadow = shadowOf(utama);
        Bantu.tunggu(() -> shadow.getLastRequestedPermission() != null);
        assertEquals(Konstans.REQUEST_CODE_LOCATION_TRACK, shadow.getLastRequestedPermission().requestCode);
        shadow.getNextStartedActivityForResult(); // the permission request itself

        // One result per entry of LOCATION_PERMISSIONS, all denied; the same array serves both
        // rounds below.
        int[] ditolak = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // denied once: the app may ask again, so no settings screen is offered
        for (String izin : Konstans.LOCATION_PERMISSIONS) {
            shadowOf(utama.getPackageManager()).setShouldShowRequestPermissionRationale(izin, true);
        }
        utama.onRequestPermissionsResult(Konstans.REQUEST_CODE_LOCATION_TRACK, Konstans.LOCATION_PERMISSIONS, ditolak);
        assertEquals(utama.getString(R.string.teks_isimintalokasi), ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivityForResult());

        // denied for good: one settings dialog, for the tracking flow
        for (String izin : Konstans.LOCATION_PERMISSIONS) {
            shadowOf(utama.getPackageManager()).setShouldShowRequestPermissionRationale(izin, false);
        }
        utama.onRequestPermissionsResult(Konstans.REQUEST_CODE_LOCATION_TRACK, Konstans.LOCATION_PERMISSIONS, ditolak);
        // The permanent denial starts exactly one activity for result, carrying the tracking
        // request code; the following null shows no second one.
        assertEquals(Konstans.REQUEST_CODE_LOCATION_TRACK, shadow.getNextStartedActivityForResult().requestCode);
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void lokasiDekatKhatulistiwaTetapDicek() {
        Bantu.izinkanLokasi();
        // A latitude of 0.5, close to the equator, must still produce a card.
        Bantu.lokasi(0.5, LNG);
        final MainMenuLocation utama = mulai();
        Bantu.tunggu(() -> kartuTampil(utama));
    }

    @Test
    @Config(shadows = GeocoderTetap.class)
    public void alamatDicariLagiSetelahLayarBerhentiSaatMencari() {
        Address alamat = new Address(Locale.ENGLISH);
        alamat.setAddressLine(0, "Jalan Medan Merdeka");
        alamat.setLocality("Jakarta");
        GeocoderTetap.jawaban = Collections.singletonList(alamat);
        CountDownLatch tahan = new CountDownLatch(1);
        GeocoderTetap.tahan = tahan;
        // GeocoderTetap's resetter restores only jawaban, so the call counter and the latch are
        // set here by the test itself.
        GeocoderTetap.panggilan.set(0);
        Bantu.izinkanLokasi();
        Bantu.lokasi(LAT, LNG);
        ActivityController<MainMenuLocation> controller = Robolectric.buildActivity(MainMenuLocation.class).setup();
        // Once the first lookup has started it blocks on the latch, so the screen is stopped while
        // the lookup is still running.
        Bantu.tunggu(() -> GeocoderTetap.panggilan.get() == 1);

        controller.pause().stop();
        // Cleared before the latch is released, so any lookup started after the screen returns
        // skips waiting altogether.
        GeocoderTetap.tahan = null;
        tahan.countDown();
        controller.restart().resume();
        final MainMenuLocation utama = controller.get();
        // Passes only if the address reaches the card after restart and resume.
        Bantu.tunggu(() -> "Jalan Medan Merdeka, Jakarta".equals(teks(utama, R.id.teks_hasil_alamat)));
    }
}
