/*
 * Checks under Robolectric that CekGPSNet rereads device state on each call, which address parts
 * GeocoderParser keeps, and how TanggalParsers renders times, day lengths and picked dates. The
 * geocoder test installs a shadow whose fixed answer the alamat helper sets, and the time test
 * changes Joda's default zone and then restores it.
 */
package ixdalor.waktuterbiterbenam;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ixdalor.waktuterbiterbenam.parsers.GeocoderParser;
import ixdalor.waktuterbiterbenam.parsers.TanggalParsers;
import ixdalor.waktuterbiterbenam.utils.CekGPSNet;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the screens rest on: the device state CekGPSNet reads, what GeocoderParser takes for
 * an address, and TanggalParsers' conversions.
 */
@RunWith(RobolectricTestRunner.class)
public class AturanTest {

    @Test
    public void cekGpsNetMembacaKeadaanPerangkat() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED));
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        // One instance serves both halves, showing that it reads state at each call rather than
        // once in its constructor.
        CekGPSNet cek = new CekGPSNet(app);
        assertTrue(cek.cekStatusInternet());
        assertTrue(cek.cekStatusNetworkGSM());
        assertTrue(cek.cekStatusGPS());
        assertFalse(cek.cekStatusNetwork());

        // A null active network must read as offline and a disconnected mobile network as no GSM,
        // while the two providers are flipped.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.DISCONNECTED));
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertFalse(cek.cekStatusInternet());
        assertFalse(cek.cekStatusNetworkGSM());
        assertFalse(cek.cekStatusGPS());
        assertTrue(cek.cekStatusNetwork());
    }

    /**
     * Every string but the last becomes an address line at its index and the last becomes the
     * locality; at least one string is needed, else the locality index is -1.
     */
    private static String alamat(String... baris) {
        Address address = new Address(Locale.ENGLISH);
        for (int i = 0; i < baris.length - 1; i++) {
            address.setAddressLine(i, baris[i]);
        }
        address.setLocality(baris[baris.length - 1]);
        GeocoderTetap.jawaban = Collections.singletonList(address);
        return new GeocoderParser(RuntimeEnvironment.getApplication()).getGeocoderAlamat(new Location("gps"));
    }

    @Test
    @Config(shadows = GeocoderTetap.class)
    public void alamatButuhBarisAlamatDanNamaKota() {
        // A street line plus a city gives "street, city", and the middle line is left out, as the
        // next case shows with the same result.
        assertEquals("Jalan Medan Merdeka, Jakarta", alamat("Jalan Medan Merdeka", "Gambir", "Jakarta"));
        assertEquals("Jalan Medan Merdeka, Jakarta", alamat("Jalan Medan Merdeka", "Jakarta"));
        // A first line as short as "Jl" is dropped, and only the city remains.
        assertEquals("Jakarta", alamat("Jl", "Gambir", "Jakarta"));
        // No address line at all, or a one-letter city, yields an empty string.
        assertEquals("", alamat("Jakarta"));
        assertEquals("", alamat("Jalan Medan Merdeka", "Gambir", "J"));
    }

    @Test
    public void waktuUtcTampilDalamZonaPerangkat() {
        // Joda's default zone is process-wide, so it is saved here and restored in the finally
        // block to keep other tests unaffected.
        DateTimeZone semula = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Jakarta"));
        try {
            TanggalParsers parsers = new TanggalParsers();
            // Asia/Jakarta is UTC+7 without daylight saving, so 22:34:18 UTC comes out as 05:34:18
            // on the following day.
            assertEquals("05:34:18", parsers.parseTanggalUTCBentukBaku("2026-12-16T22:34:18+00:00"));
            assertEquals("tanggal belum tersedia", parsers.parseTanggalUTCBentukBaku("6:57:25 AM"));
        } finally {
            DateTimeZone.setDefault(semula);
        }
    }

    @Test
    public void panjangHariDariDetikUtuh() {
        TanggalParsers parsers = new TanggalParsers();
        // 44928 s = 12 × 3600 + 28 × 60 + 48, giving 12 hours, 28 minutes and 48 seconds.
        assertEquals("12 jam, 28 menit, 48 detik", parsers.parsePanjangSinarMatahari("44928"));
        // A value that is not a whole number of seconds yields "0" rather than an exception.
        assertEquals("0", parsers.parsePanjangSinarMatahari("11:20:28"));
    }

    @Test
    public void tanggalPilihanBerbulanMulaiNol() {
        TanggalParsers parsers = new TanggalParsers();
        // Month 0 comes out as the first month, so the month index starts at zero.
        long ms = parsers.setTanggalBaruMilidetik(2026, 0, 31);
        assertEquals("2026-01-31", parsers.parseTanggalBakuServer(ms));
        assertEquals("Sabtu, 31 Januari 2026", parsers.parseTanggalBentukBaku(ms));
        // Day 30 of the second month does not exist, and the method returns 0 instead of a time.
        assertEquals(0L, parsers.setTanggalBaruMilidetik(2026, 1, 30));
    }
}
