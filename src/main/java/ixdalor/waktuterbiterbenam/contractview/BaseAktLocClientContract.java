package ixdalor.waktuterbiterbenam.contractview;

import android.location.Location;

/**
 * Holds only BaseLocationActivity, whose methods match BaseAktLocContract.BaseLocationActivity one
 * for one. The two are distinct Java types, so an activity implementing one cannot be passed where
 * the other is expected.
 */
public interface BaseAktLocClientContract {
    // interface buat mengatur lokasi di activity
    interface BaseLocationActivity {
        // inisialisasi dan, restart google client lokasi
        void inisialisasiGoogleClientListener();

        void aktifkanGooglePlayServiceLokasi();

        void cekPermissionLokasiGPSOnly();

        void cekPermissionLokasiGPSTrack();

        void inisialisasiDataAwalLokasi();

        void aktifkanLokasiUpdate();

        // listener lokasi
        void updateLocations(Location location);

        // tampilkan dialog alert bila lokasi gagal didapat
        void tampilDialogLokasiGagal();

        // method ini untuk cek status gps pada awalnya
        void cekStatusGPSJalan();

        // get update lokasi sekali pada awalnya
        void getLocationUpdateAwal(Location location);

        // update lokasi berikutnya
        void getLocationUpdateBerikut(Location location);

        void cekInternet();

        void hentikanGooglePlayServiceLokasi();

        void hentikanListenerLokasi();

        // tampilkan dialog error google play service
        void tampilDialogErrorPlayService(int errorCode);
    }
}
