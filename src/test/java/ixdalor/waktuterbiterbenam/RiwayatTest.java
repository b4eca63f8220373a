/*
 * Robolectric tests of the saved-times history, all sharing the greenDAO database named
 * Konstans.NAMA_DB. Rows are either saved through the main screen or inserted directly with dao()
 * before a screen opens, and assertions read both the views and the database. The history list,
 * its empty placeholder, the delete-all menu item, the detail dialog and the two delete dialogs
 * are found through RecyclerView children and fragment tags, polled with Bantu.tunggu because
 * loads and deletes finish asynchronously.
 */
package ixdalor.waktuterbiterbenam;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import ixdalor.waktuterbiterbenam.aktivitas.MainMenuLocation;
import ixdalor.waktuterbiterbenam.aktivitas.RiwayatWaktu;
import ixdalor.waktuterbiterbenam.databases.models.DaoMaster;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpan;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpanDao;
import ixdalor.waktuterbiterbenam.dialogs.DialogDetilWaktu;
import ixdalor.waktuterbiterbenam.dialogs.DialogHapusSatu;
import ixdalor.waktuterbiterbenam.dialogs.DialogHapusSemua;
import ixdalor.waktuterbiterbenam.dialogs.DialogTentangAplikasi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RiwayatTest {

    // 10 and 12 March 2026, noon UTC
    private static final long MS_LAMA = 1773144000000L, MS_BARU = 1773316800000L;

    /**
     * A null id lets greenDAO assign the key. Coordinates match Bantu's fix as text, and only the
     * date line, the timestamp and the sunrise vary, so the detail test can check every other
     * field against these fixed values.
     */
    private static DbWaktuTTSimpan baris(String tanggal, long ms, String terbit) {
        return new DbWaktuTTSimpan(null, tanggal, ms, "-6.17539", "106.82715", terbit, "18:10:00",
                "12:00:00", "12 jam, 10 menit, 0 detik", "05:30:00", "18:30:00", "05:00:00", "19:00:00",
                "04:30:00", "19:30:00");
    }

    /**
     * Opens a new session on the same database file the app uses, so rows inserted here are what
     * the screens load.
     */
    private static DbWaktuTTSimpanDao dao() {
        Database db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(),
                Konstans.NAMA_DB).getWritableDb();
        return new DaoMaster(db).newSession().getDbWaktuTTSimpanDao();
    }

    /** Opens the history screen and waits until its first load shows that many rows. */
    private static RiwayatWaktu bukaRiwayat(final int jumlahBaris) {
        final RiwayatWaktu riwayat = Robolectric.buildActivity(RiwayatWaktu.class).setup().get();
        // Advances the looper 600 ms before polling, giving the first load time to run. Zero rows
        // means the placeholder is expected; otherwise the count of titled rows must match.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Bantu.tunggu(() -> jumlahBaris == 0 ? barisKosong(riwayat) : judulBaris(riwayat).size() == jumlahBaris);
        return riwayat;
    }

    private static RecyclerView daftar(RiwayatWaktu riwayat) {
        return riwayat.findViewById(R.id.recylcer_list);
    }

    /** The prelude lines of the rows shown, top to bottom. */
    private static List<String> judulBaris(RiwayatWaktu riwayat) {
        List<String> judul = new ArrayList<>();
        RecyclerView list = daftar(riwayat);
        // Counts only children the RecyclerView has laid out, which covers the few rows these
        // tests insert.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView teks = list.getChildAt(i).findViewById(R.id.teks_judul_list);
            // The placeholder row has no title view, so it is skipped and an empty list yields no
            // titles.
            if (teks != null) {
                judul.add(teks.getText().toString());
            }
        }
        return judul;
    }

    private static boolean barisKosong(RiwayatWaktu riwayat) {
        RecyclerView list = daftar(riwayat);
        // Empty means a single child without a title view whose own text, read as a TextView, is
        // teks_kosong.
        return list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.teks_judul_list) == null
                && riwayat.getString(R.string.teks_kosong).equals(((TextView) list.getChildAt(0)).getText().toString());
    }

    private static boolean menuHapusSemuaTampil(RiwayatWaktu riwayat) {
        // Reads visibility from the options menu the activity built, which the screen updates as
        // rows come and go.
        return shadowOf(riwayat).getOptionsMenu().findItem(R.id.menu_hapus_semua).isVisible();
    }

    private static <T extends Fragment> T tungguFragment(final android.support.v4.app.FragmentActivity activity,
            final String tag) {
        Bantu.tunggu(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // The cast is unchecked; the caller's target type decides T, and a wrong type fails with a
        // ClassCastException in the caller.
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    private static void tekanDialog(DialogFragment fragment, int tombol) {
        ((AlertDialog) fragment.getDialog()).getButton(tombol).performClick();
    }

    /**
     * The list title is the prelude resource, a space, then the stored date line, for example
     * "<prelude> Selasa, 10 Maret 2026".
     */
    private static String prelude(String tanggal) {
        return RuntimeEnvironment.getApplication().getString(R.string.teks_prelude_list_tanggal) + " " + tanggal;
    }

    @Test
    public void simpanDariHalamanUtamaMunculDiRiwayat() {
        final MainMenuLocation utama = Bantu.halamanUtamaDenganHasil();
        String tanggal = ((TextView) utama.findViewById(R.id.teks_hasil_waktutanggalcek)).getText().toString();
        String terbit = ((TextView) utama.findViewById(R.id.teks_hasil_waktu_terbit)).getText().toString();

        utama.findViewById(R.id.tombol_simpan_waktu).performClick();
        String ok = utama.getString(R.string.toast_ok_simpan_riwayat);
        // The save toast is awaited before opening the history, so the row is stored by the time
        // the list loads.
        Bantu.tunggu(() -> ok.equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(utama).clickMenuItem(R.id.menu_riwayat);
        // The menu item only starts an intent; the history screen is built from it here to check
        // both its target and its contents.
        Intent intent = shadowOf(utama).getNextStartedActivity();
        assertEquals(RiwayatWaktu.class.getName(), intent.getComponent().getClassName());

        final RiwayatWaktu riwayat = Robolectric.buildActivity(RiwayatWaktu.class, intent).setup().get();
        Bantu.tunggu(() -> judulBaris(riwayat).size() == 1);
        View baris = daftar(riwayat).getChildAt(0);
        assertEquals(prelude(tanggal), judulBaris(riwayat).get(0));
        assertEquals(terbit, ((TextView) baris.findViewById(R.id.teks_waktu_terbit)).getText().toString());
    }

    @Test
    public void simpanTanpaPengecekanBaruTidakMenyimpan() {
        Bantu.izinkanLokasi();
        dao().insert(baris("Selasa, 10 Maret 2026", MS_LAMA, "05:55:00"));
        final MainMenuLocation utama = Robolectric.buildActivity(MainMenuLocation.class).setup().get();
        // the stored current row is shown at start, and is not a fresh check
        Bantu.tunggu(() -> ((TextView) utama.findViewById(R.id.teks_penyetelan_tanggal)).length() > 0);
        utama.findViewById(R.id.tombol_simpan_waktu).performClick();
        Bantu.tunggu(() -> true);

        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao().count());
    }

    @Test
    public void simpanTanggalSamaMenggantiBarisLama() {
        final MainMenuLocation utama = Bantu.halamanUtamaDenganHasil();
        String tanggal = ((TextView) utama.findViewById(R.id.teks_hasil_waktutanggalcek)).getText().toString();
        // Same date line as the fresh check but a sunrise of 00:00:01, which no real result shows,
        // so a replacement is visible in the data.
        dao().insert(baris(tanggal, MS_LAMA, "00:00:01"));

        utama.findViewById(R.id.tombol_simpan_waktu).performClick();
        String ok = utama.getString(R.string.toast_ok_simpan_riwayat);
        Bantu.tunggu(() -> ok.equals(ShadowToast.getTextOfLatestToast()));

        // Saving for a date already stored must leave one row, now carrying the fresh sunrise.
        List<DbWaktuTTSimpan> semua = dao().loadAll();
        assertEquals(1, semua.size());
        assertEquals(((TextView) utama.findViewById(R.id.teks_hasil_waktu_terbit)).getText().toString(),
                semua.get(0).getMStringWaktuTerbit());
    }

    @Test
    public void riwayatKosongMenampilkanPlaceholderTanpaHapusSemua() {
        RiwayatWaktu riwayat = bukaRiwayat(0);
        assertFalse(menuHapusSemuaTampil(riwayat));

        // The toolbar's home item must finish the screen.
        shadowOf(riwayat).clickMenuItem(android.R.id.home);
        assertTrue(riwayat.isFinishing());
    }

    @Test
    public void riwayatTerbaruDuluDenganTanggalDanBulan() {
        // The older row is inserted first, so a newest-first order can only come from sorting by
        // the stored time.
        dao().insert(baris("Selasa, 10 Maret 2026", MS_LAMA, "05:55:00"));
        dao().insert(baris("Kamis, 12 Maret 2026", MS_BARU, "05:56:00"));
        RiwayatWaktu riwayat = bukaRiwayat(2);

        assertEquals(java.util.Arrays.asList(prelude("Kamis, 12 Maret 2026"), prelude("Selasa, 10 Maret 2026")),
                judulBaris(riwayat));
        View atas = daftar(riwayat).getChildAt(0);
        assertEquals("12", ((TextView) atas.findViewById(R.id.teks_tanggal)).getText().toString());
        // Month text is built from MS_BARU in the default zone with Indonesian names; noon UTC
        // keeps 12 March in zones within twelve hours of UTC.
        assertEquals(new java.text.SimpleDateFormat("MMM", new Locale("id")).format(new java.util.Date(MS_BARU)),
                ((TextView) atas.findViewById(R.id.teks_bulan)).getText().toString());
        assertEquals("05:56:00", ((TextView) atas.findViewById(R.id.teks_waktu_terbit)).getText().toString());
        assertEquals("18:10:00", ((TextView) atas.findViewById(R.id.teks_waktu_terbenam)).getText().toString());
        assertTrue(menuHapusSemuaTampil(riwayat));
    }

    @Test
    public void detilMenampilkanSemuaNilaiDanKoordinat() {
        dao().insert(baris("Selasa, 10 Maret 2026", MS_LAMA, "05:55:00"));
        final RiwayatWaktu riwayat = bukaRiwayat(1);

        daftar(riwayat).getChildAt(0).performClick();
        DialogDetilWaktu detil = tungguFragment(riwayat, "detil_dialog");
        final View v = detil.getView();
        Bantu.tunggu(() -> ((TextView) v.findViewById(R.id.teks_hasil_waktu_terbit)).length() > 0);
        // Ids are kept as strings beside their expected text, parsed back in the loop; the
        // coordinates are shown joined with ", ".
        String[][] nilai = {{"" + R.id.teks_hasil_waktutanggalcek, "Selasa, 10 Maret 2026"},
                {"" + R.id.teks_posisi_lokasi_cek, "-6.17539, 106.82715"},
                {"" + R.id.teks_hasil_waktu_terbit, "05:55:00"},
                {"" + R.id.teks_hasil_waktu_matahari_terbenam, "18:10:00"},
                {"" + R.id.teks_hasil_waktu_solarnoon, "12:00:00"},
                {"" + R.id.teks_hasil_waktu_matahari_bersinar, "12 jam, 10 menit, 0 detik"},
                {"" + R.id.teks_hasil_civil_twilight_begin, "05:30:00"},
                {"" + R.id.teks_hasil_civil_twilight_end, "18:30:00"},
                {"" + R.id.teks_hasil_nautical_twilight_begin, "05:00:00"},
                {"" + R.id.teks_hasil_nautical_twilight_end, "19:00:00"},
                {"" + R.id.teks_hasil_astronomi_twilight_begin, "04:30:00"},
                {"" + R.id.teks_hasil_astronomi_twilight_end, "19:30:00"}};
        // Once sunrise is filled, 100 ms more lets the remaining fields fill before all are
        // checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (String[] n : nilai) {
            assertEquals(n[1], ((TextView) v.findViewById(Integer.parseInt(n[0]))).getText().toString());
        }
    }

    @Test
    public void hapusSatuDariDetil() {
        dao().insert(baris("Selasa, 10 Maret 2026", MS_LAMA, "05:55:00"));
        dao().insert(baris("Kamis, 12 Maret 2026", MS_BARU, "05:56:00"));
        final RiwayatWaktu riwayat = bukaRiwayat(2);

        // First pass presses negative, which must keep both rows; the second pass opens the top
        // row again, 12 March, and deletes it, leaving 10 March. After each press both dialogs
        // must be gone.
        for (int tombol : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            daftar(riwayat).getChildAt(0).performClick();
            DialogDetilWaktu detil = tungguFragment(riwayat, "detil_dialog");
            Toolbar toolbar = detil.getView().findViewById(R.id.toolbar);
            toolbar.getMenu().performIdentifierAction(R.id.menu_hapus_satu, 0);
            DialogHapusSatu hapus = tungguFragment(riwayat, "dialog_hapus1");
            tekanDialog(hapus, tombol);
            Bantu.tunggu(() -> riwayat.getSupportFragmentManager().findFragmentByTag("dialog_hapus1") == null
                    && riwayat.getSupportFragmentManager().findFragmentByTag("detil_dialog") == null);
        }
        String ok = riwayat.getString(R.string.toast_ok_hapus);
        Bantu.tunggu(() -> ok.equals(ShadowToast.getTextOfLatestToast()) && judulBaris(riwayat).size() == 1);
        assertEquals(prelude("Selasa, 10 Maret 2026"), judulBaris(riwayat).get(0));
        assertEquals(1, dao().count());
    }

    @Test
    public void hapusSemuaMenyisakanPlaceholder() {
        dao().insert(baris("Selasa, 10 Maret 2026", MS_LAMA, "05:55:00"));
        dao().insert(baris("Kamis, 12 Maret 2026", MS_BARU, "05:56:00"));
        final RiwayatWaktu riwayat = bukaRiwayat(2);

        // Delete-all goes through a confirmation dialog; only after confirming must the
        // placeholder show, the menu item hide and the table be empty.
        shadowOf(riwayat).clickMenuItem(R.id.menu_hapus_semua);
        tekanDialog(tungguFragment(riwayat, "dialog_hapus_semua"), DialogInterface.BUTTON_POSITIVE);
        String ok = riwayat.getString(R.string.toast_ok_hapus_semua);
        Bantu.tunggu(() -> ok.equals(ShadowToast.getTextOfLatestToast()) && barisKosong(riwayat));
        assertFalse(menuHapusSemuaTampil(riwayat));
        assertEquals(0, dao().count());
    }

    @Test
    public void tentangAplikasiDibukaDanDitutup() {
        // The about dialog needs no permission or fix, so the screen is started as is.
        final MainMenuLocation utama = Robolectric.buildActivity(MainMenuLocation.class).setup().get();
        shadowOf(utama).clickMenuItem(R.id.menu_tentang_aplikasi);
        DialogTentangAplikasi tentang = tungguFragment(utama, "tentang_aplikasi");
        Toolbar toolbar = tentang.getView().findViewById(R.id.toolbar);
        assertEquals(utama.getString(R.string.tentang_apl_judul), toolbar.getTitle());

        // The close action on the dialog's own toolbar must remove the fragment.
        toolbar.getMenu().performIdentifierAction(R.id.menu_tutup_dialog, 0);
        Bantu.tunggu(() -> utama.getSupportFragmentManager().findFragmentByTag("tentang_aplikasi") == null);
    }
}
