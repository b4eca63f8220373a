package ixdalor.waktuterbiterbenam.contractview;

import android.location.Location;

/**
 * Declares the same method set as BaseLocationClientContract.BaseLocationActivity. A method added or
 * renamed here does not carry over to that interface, so each interface and its implementers must
 * be changed separately.
 */
public interface BaseAktLocContract {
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
