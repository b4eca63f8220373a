package ixdalor.waktuterbiterbenam.contractview;

import android.location.Location;

/**
 * Contract of BaseLocationClient, the FusedLocationProviderClient base activity, with the listener
 * that hands each fix on. The nested BaseLocationActivity matches BaseAktLocContract.BaseLocationActivity
 * one for one; the two are distinct Java types.
 */
public interface BaseLocationClientContract {

    void initDataAwalLokasi();

    void initListenerLokasi();

    void cekPermissionLokasiGPSOnly();

    void cekPermissionLokasiGPSTrack();

    void cekSetelanGPSPerangkat();

    void cekStatusGPSAktif();

    void cekStatusInternet();

    void cekLokasiTerakhir();

    void aktifkanGPSTrackLokasi();

    void stopGPSTrackLokasi();

    void setLokasi(Location location);

    Location getLokasi();

    void tampilDialogLokasiGagal();

    void kirimPesanBusLokasiJalan(int kodePesan);

    // listener lokasi terbaru untuk activity turunan
    interface OnLocationUpdatesListener {
        void onLocationUpdates(Location location);
    }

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
