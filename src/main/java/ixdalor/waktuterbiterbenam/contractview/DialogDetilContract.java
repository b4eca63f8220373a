package ixdalor.waktuterbiterbenam.contractview;

import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpan;

public interface DialogDetilContract {
    interface View {
        // inisialisasi or init data
        void initDataAwal();

        // init view tampilan
        void initTampilan();

        // init listener klik or interaksi
        void initListener();

        // regular method
        void setelDataDialog(DbWaktuTTSimpan dataDialog);
        void setelDataLokasiPengguna(String lokasi);

        void susunDataDialog();

        // tampilkan toast pakai string
        void tampilToast(int resID);
    }

    interface Presenter {
        // regular method
        void setelDataDialog();

        void susunDataDialog(String stringJson);

        void susunDataLokasiPengguna();

        // init subscriber, observable
        void initSubscriber();

        // hentikan / remove subscriber dan dispose
        void hentikanSubscriber();

        // tampilkan toast pakai string
        void tampilToast(int resID);
    }
}
