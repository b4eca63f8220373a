/*
 * Robolectric tests of the splash: after one second of main-looper time it must start the main
 * screen and finish, and the started intent must open MainMenuLocation with the home title and
 * today's long date. A second test leaves and reopens the splash midway and checks that the main
 * screen is still started once.
 */
package ixdalor.waktuterbiterbenam;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import ixdalor.waktuterbiterbenam.aktivitas.LoadingSplash;
import ixdalor.waktuterbiterbenam.aktivitas.MainMenuLocation;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MulaiAplikasiTest {

    @Test
    public void splashMembukaHalamanUtamaDenganJudulDanTanggalHariIni() {
        ActivityController<LoadingSplash> splash = Robolectric.buildActivity(LoadingSplash.class).setup();
        final ImageView gambar = splash.get().findViewById(R.id.gambar_splash);
        // Waits for the splash image to be set before moving the clock, so the timing starts from
        // a fully created splash.
        Bantu.tunggu(() -> gambar.getDrawable() != null);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent berikut = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(berikut);
        assertTrue(splash.get().isFinishing());

        // Built from the splash's own intent, so anything it carries reaches the main screen.
        final MainMenuLocation utama = Robolectric.buildActivity(MainMenuLocation.class, berikut).setup().get();
        final TextView tanggal = utama.findViewById(R.id.teks_penyetelan_tanggal);
        Bantu.tunggu(() -> tanggal.getText().length() > 0);

        assertEquals(utama.getString(R.string.app_name_home), utama.getSupportActionBar().getTitle());
        assertEquals(Bantu.tanggalPanjang(LocalDate.now()), tanggal.getText().toString());
    }

    @Test
    public void splashDitinggalDanDibukaLagiMembukaHalamanUtamaSekali() {
        ActivityController<LoadingSplash> splash = Robolectric.buildActivity(LoadingSplash.class).setup();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Leaves and returns after 500 ms; 1500 ms more covers the full delay measured from either
        // point.
        splash.pause().stop().restart().resume();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        // The first call returns the one started intent and the second returns null, so the main
        // screen was started exactly once.
        assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
