package ixdalor.waktuterbiterbenam.contractview;

import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpan;

import java.util.List;

/**
 * Contract between the history list screen and its presenter.
 */
public interface RiwayatContract {
    interface View {
        // inisialisasi or init data
        void initDataAwal();

        // init view tampilan
        void initTampilan();

        // init listener klik or interaksi
        void initListener();

        // regular method
        void setelDataRiwayat(List<DbWaktuTTSimpan> dataRiwayat);

        void ambilDataRiwayat();

        void hapusSemuaData();
        void hapusSatuData();

        // tampilkan toast pakai string
        void tampilToast(int resID);

        // tampilkan dialog detil riwayat
        void tampilDialogDetilRiwayat(String detilRiwayat);

        // dialog hapus satu data
        void tampilDialogHapusSatu();

        // dialog hapus semua data
        void tampilDialogHapusSemua();
    }

    interface Presenter {
        // init subscriber, observable
        void initSubscriber();

        // hentikan / remove subscriber dan dispose
        void hentikanSubscriber();

        // regular method
        void setelDataRiwayat(List<DbWaktuTTSimpan> dataRiwayat);

        void ambilDataRiwayat();

        void hapusSemuaData();
        /**
         * Takes the record to delete, while View.hapusSatuData takes none, so the view does not
         * hand over the record through that call.
         */
        void hapusSatuData(DbWaktuTTSimpan dataSimpan);

        // susun data tampilan sebelum di kirim ke dialog
        void susunDialogDetil(DbWaktuTTSimpan detilRiwayat);

        void tampilDialogDetil();

        // tampilkan toast pakai string
        void tampilToast(int resID);
    }
}
