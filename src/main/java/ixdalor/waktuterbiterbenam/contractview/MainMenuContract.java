package ixdalor.waktuterbiterbenam.contractview;

import android.location.Location;

import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSekarang;

/**
 * Contract between the main menu screen and its presenter. RepoMainMenu calls back into Presenter
 * with database results and with toast messages.
 */
public interface MainMenuContract {
    interface View {
        // inisialisasi or init data
        void initDataAwal();

        // init view tampilan
        void initTampilan();

        // init listener klik or interaksi
        void initListener();

        // regular method
        void cekPermissionLokasi();

        void setAlamatKota(String alamatKota);

        void initTanggal();

        void setelTanggalTampilan(String stringTanggalBaku, long tanggalMs);

        void setelTanggalBaru();

        void cekKoneksiIntenet();

        void cekDatabaseSekarang();

        void setelHasilDatabaseInit(DbWaktuTTSekarang dbWaktuTTSekarang);

        void setelHasilDatabaseRefresh(DbWaktuTTSekarang dbWaktuTTSekarang);

        void ambilLokasiSekarang();

        void getALamatKota(Location location);

        // simpan data tanggal pilihan ke riwayat
        void simpanDataRiwayat();

        // tampilkan dialog tentang aplikasi
        void tampilDialogTentangAplikasi();

        // tampilkan dialog setel tanggal
        void tampilDialogSetelTanggal();

        // pindah halaman riwayat
        void pindahHalamanRiwayat();

        // pesan peringatan pengguna pakai string dari presenter
        void tampilPesanPeringatan(int resID);

        // tampilkan or tutup proses disegarkan
        void tampilProsesDisegarkan(boolean tampilDisegarkan);
    }

    interface Presenter {
        // init subscriber, observable
        void initSubscriber();

        // regular method
        void initTanggal();

        void restartSubscriber();

        void setelTanggalTampilan();

        void setelTanggalBaru(int tahun, int bulan, int tanggal);

        void cekDataInternet();

        void cekKoneksiInternet();

        void setLokasiKoordinat(String latitude, String longitude, long tanggalMs);

        void cekPermissionLokasi();

        void setAlamatKota();

        void cekDatabaseSekarangInit();

        /**
         * Receives null both when no row with id 1 exists and when the read fails in RepoMainMenu.
         */
        void cekHasilDatabaseInit(DbWaktuTTSekarang dbWaktuTTSekarang);

        /**
         * Has the same null cases as cekHasilDatabaseInit. RepoMainMenu also calls this after each
         * successful save of the current data.
         */
        void cekHasilDatabaseRefresh(DbWaktuTTSekarang dbWaktuTTSekarang);

        void ambilDataInternet();

        void getALamatKota(Location location);

        void simpanDataSekarang();

        void simpanDataRiwayat();

        // tampilkan toast pakai string
        void tampilPesanPeringatan(int resID);

        // ----------------------------------------------------------------------
        // hentikan / remove subscriber dan dispose
        void hentikanSubscriber();

        // tampilkan or tutup proses disegarkan
        void tampilProsesDisegarkan(boolean tampilDisegarkan);
    }
}
