/*
 * Robolectric tests of MainMenu, the screen that gets its position through a connected location
 * client. The device's LocationManager is driven through its shadow: a simulated fix should fill
 * the card, a listener should be registered while the screen runs and removed when it stops, and
 * removing both providers should bring up the play-services error dialog once. A last test stops
 * and restarts the screen while the client is still connecting and checks that the fix that
 * arrived meanwhile is used by the check button.
 */
package ixdalor.waktuterbiterbenam;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import ixdalor.waktuterbiterbenam.aktivitas.MainMenu;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Builds the activity with an explicit intent naming MainMenu and returns the controller, so
     * tests can drive pause, stop and restart themselves.
     */
    private static ActivityController<MainMenu> mulai() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainMenu.class);
        return Robolectric.buildActivity(MainMenu.class, intent).setup();
    }

    private static LocationManager lokasiManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void lokasiDariGoogleApiClientMengisiKartu() {
        Bantu.izinkanLokasi();
        Bantu.lokasi(Bantu.LAT, Bantu.LNG);
        ActivityController<MainMenu> controller = mulai();
        final MainMenu utama = controller.get();
        final View kartu = utama.findViewById(R.id.cardlayout_hasil_waktu);
        Bantu.tunggu(() -> kartu.getVisibility() == View.VISIBLE);

        assertEquals(Bantu.tanggalPanjang(LocalDate.now()),
                ((TextView) utama.findViewById(R.id.teks_hasil_waktutanggalcek)).getText().toString());
        assertTrue(((TextView) utama.findViewById(R.id.teks_hasil_waktu_terbit)).getText().toString()
                .matches("\\d\\d:\\d\\d:\\d\\d"));
        // A listener is registered while the screen runs, and the assertion after stop() shows
        // that stopping unregisters all of them.
        assertFalse(shadowOf(lokasiManager()).getLocationUpdateListeners().isEmpty());

        controller.stop();
        assertTrue(shadowOf(lokasiManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void tanpaLayananLokasiMenampilkanDialogPlayServices() {
        Bantu.izinkanLokasi();
        // Removing the providers, rather than disabling them, is what leads the screen to show the
        // dialog tagged "error_dialog_play_service".
        shadowOf(lokasiManager()).removeProvider(LocationManager.GPS_PROVIDER);
        shadowOf(lokasiManager()).removeProvider(LocationManager.NETWORK_PROVIDER);
        final MainMenu utama = mulai().get();

        Bantu.tunggu(() -> utama.getSupportFragmentManager().findFragmentByTag("error_dialog_play_service") != null);
        DialogFragment dialog = (DialogFragment) utama.getSupportFragmentManager()
                .findFragmentByTag("error_dialog_play_service");
        assertTrue(dialog.getDialog().isShowing());

        // dismissed, it stays away: the failed connection is not retried over and over
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second of main-looper time gives any retry room to run; the latest dialog must still
        // be closed afterwards.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cekWaktuSetelahKembaliMemakaiLokasiYangAda() {
        Bantu.izinkanLokasi();
        Bantu.lokasi(Bantu.LAT, Bantu.LNG);
        ActivityController<MainMenu> controller = mulai();
        final MainMenu utama = controller.get();
        // left while the client connects, so its first fix comes while the screen is stopped
        Bantu.tunggu(() -> !ShadowLog.getLogsForTag("PERMISSON TRACK").isEmpty());
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.restart().resume();

        // After restart and resume the check button must work with the fix delivered while the
        // screen was stopped.
        utama.findViewById(R.id.tombol_cek_waktu).performClick();
        final View kartu = utama.findViewById(R.id.cardlayout_hasil_waktu);
        Bantu.tunggu(() -> kartu.getVisibility() == View.VISIBLE);
    }
}
