package ixdalor.waktuterbiterbenam.databases;

import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSekarang;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpan;

public interface RepoContract {
    /**
     * Implemented by RepoMainMenu, where initDaoSubscriber must run first. It creates the
     * disposable container and queues the database open that every other method needs.
     */
    interface RepoMainMenu {
        // init dao subscriber
        void initDaoSubscriber();

        // init dao or getter data
        void initDao();

        // hentikan dao subscriber
        void hentikanSubscriberDao();

        // hentikan subscriber / rx dispose
        void hentikanSubscriber();

        // reset dao database / clear()
        void resetDao();

        // ambil data terakhir or normal init
        void ambilDataTerakhirInit();

        // refresh tampilkan data di halaman homepage | home menu
        void ambilDataTerakhirRefresh();

        // simpan data terakhir
        void simpanDataBaruTerakhir(DbWaktuTTSekarang dataWaktuSekarang);

        // simpan data riwayat, atau yang berada di tabel ke 2 database
        void simpanDataRiwayat(DbWaktuTTSimpan dbSimpanData);
    }

    /**
     * Has the same lifecycle methods as RepoMainMenu, with history reads and deletes in place of
     * saves.
     */
    interface RepoRiwayatData {
        // init dao subscriber
        void initDaoSubscriber();

        // init dao or getter data
        void initDao();

        // hentikan dao subscriber
        void hentikanSubscriberDao();

        // hentikan subscriber / rx dispose
        void hentikanSubscriber();

        // reset dao database / clear()
        void resetDao();

        // ambil data riwayat
        void ambilDataRiwayat();

        // hapus semua data
        void hapusSemuaData();

        // hapus satu data riwayat
        void hapusSatuData(DbWaktuTTSimpan dataHapus);
    }
}
