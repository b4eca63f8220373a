/*
 * Runs the main menu's greenDAO database work on RxJava's single worker thread and reports results
 * to the main-menu presenter on the Android main thread. initDaoSubscriber must come first: it
 * prepares the CompositeDisposable and queues opening the database and creating the DaoSession.
 * Because every task here uses Schedulers.single(), queued tasks run one at a time in submission
 * order, so reads and saves queued after it run after the session exists. hentikanSubscriberDao
 * closes the database and then disposes the composite. Call initDaoSubscriber again before reuse.
 */
package ixdalor.waktuterbiterbenam.databases;

import android.content.Context;

import ixdalor.waktuterbiterbenam.Konstans;
import ixdalor.waktuterbiterbenam.R;
import ixdalor.waktuterbiterbenam.contractview.MainMenuContract;
import ixdalor.waktuterbiterbenam.databases.models.DaoMaster;
import ixdalor.waktuterbiterbenam.databases.models.DaoSession;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSekarang;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSekarangDao;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpan;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpanDao;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class RepoMainMenu implements RepoContract.RepoMainMenu {

    /**
     * Passed to DaoMaster.DevOpenHelper when the database is opened in initDao.
     */
    private Context mContext;
    /**
     * Receives every result and warning from this class, always on the main thread.
     */
    private MainMenuContract.Presenter mPresenter;

    /**
     * Holds every pending task so that hentikanSubscriber can cancel them together; once disposed
     * it must be replaced, which initDaoSubscriber does.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Created on the worker thread in initDao; every query and save below reads it, so it must
     * exist before they run.
     */
    private DaoSession mDaoSession;
    /**
     * Written by the read tasks on the worker thread and then handed to the presenter from the
     * main thread; null means no matching row or a failed read.
     */
    private DbWaktuTTSekarang mDbWaktuTTSekarangQuery;
    /**
     * Set on the caller's thread just before the save task is queued; the task reads this field
     * when it runs.
     */
    private DbWaktuTTSekarang mDbWaktuTTSekarangSimpan;

    private DaoMaster.DevOpenHelper mDevOpenHelper;
    private Database mDatabase;

    /**
     * Stores collaborators only; nothing is opened until initDaoSubscriber is called.
     */
    public RepoMainMenu(MainMenuContract.Presenter presenter, Context context) {
        mPresenter = presenter;
        mContext = context;
    }

    @Override
    public void initDaoSubscriber() {
        // A disposed CompositeDisposable immediately disposes anything later added to it, so both
        // a missing and a disposed one are replaced before queuing work.
        if (mCompositeDisposable == null) {
            // buat pertama kali
            mCompositeDisposable = new CompositeDisposable();
        } else if (mCompositeDisposable.isDisposed()) {
            // buat ulang bila sudah di dispose
            mCompositeDisposable = new CompositeDisposable();
        }

        initDao();
    }

    @Override
    public void initDao() {
        // Opens or creates the database named by Konstans.NAMA_DB, then builds a session from the
        // writable handle; the session depends on that handle.
        Single<Boolean> booleanSingleInitDb = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                mDevOpenHelper = new DaoMaster.DevOpenHelper(mContext, Konstans.NAMA_DB);
                mDatabase = mDevOpenHelper.getWritableDb();
                mDaoSession = new DaoMaster(mDatabase).newSession();

                return true;
            }
        });
        mCompositeDisposable.add(
                booleanSingleInitDb
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread()).
                        subscribeWith(new DisposableSingleObserver<Boolean>() {
                            // Nothing is reported on success; later tasks only need mDaoSession to
                            // be set, which the single-thread ordering ensures.
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        }));
    }

    @Override
    public void hentikanSubscriber() {
        // Cancels every task still held, so results of queued reads or saves that have not
        // finished are never delivered.
        mCompositeDisposable.dispose();
    }

    @Override
    public void hentikanSubscriberDao() {
        // Closing is queued as a task, so it runs after any reads or saves already queued on the
        // same worker thread.
        mCompositeDisposable.add(
                Single.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // Clearing the session's cached entities before closing drops references
                        // to objects tied to this database.
                        resetDao();
                        mDatabase.close();
                        return true;
                    }
                }).subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                // hentikan sub awal | panggil rx dispose
                                hentikanSubscriber();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();

                                // tetap hentikan subscriber walau gagal
                                hentikanSubscriber();
                            }
                        })
        );
    }

    @Override
    public void resetDao() {
        // DaoSession.clear empties the identity cache, so the next query builds fresh entity
        // objects from the stored rows instead of reusing earlier ones.
        mDaoSession.clear();
    }

    @Override
    public void ambilDataTerakhirInit() {
        Single<Boolean> booleanSingleDbRecent = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Reset first so a row replaced by simpanDataBaruTerakhir is read back with its
                // new values rather than served from the cache.
                resetDao();

                DbWaktuTTSekarangDao dbWaktuTTSekarangDao =
                        mDaoSession.getDbWaktuTTSekarangDao();

                // Filters on Konstans.ID_BARIS_SATU, the id of the row that holds the latest
                // result; the ascending order only matters if several rows match, in which case
                // the first is used.
                QueryBuilder<DbWaktuTTSekarang> dbWaktuTTSekarangQueryBuilder =
                        dbWaktuTTSekarangDao
                                .queryBuilder()
                                .where(DbWaktuTTSekarangDao.Properties.Id.eq(Konstans.ID_BARIS_SATU))
                                .orderAsc(DbWaktuTTSekarangDao.Properties.Id);

                List<DbWaktuTTSekarang> listDbWaktuTTSekarangData
                        = dbWaktuTTSekarangQueryBuilder.list();

                // An empty list, e.g. on first launch before any save, leaves the field null, and
                // the presenter must handle null.
                if (!listDbWaktuTTSekarangData.isEmpty()) {
                    mDbWaktuTTSekarangQuery = listDbWaktuTTSekarangData.get(0);
                } else {
                    mDbWaktuTTSekarangQuery = null;
                }

                return true;
            }
        });

        mCompositeDisposable.add(
                booleanSingleDbRecent.subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(@NonNull Boolean aBoolean) {
                                // The init path and the refresh path run the same query and differ
                                // only in which presenter method receives the row.
                                mPresenter.cekHasilDatabaseInit(mDbWaktuTTSekarangQuery);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();

                                // A failed read is reported exactly like a missing row: the
                                // presenter receives null.
                                mDbWaktuTTSekarangQuery = null;
                                mPresenter.cekHasilDatabaseInit(mDbWaktuTTSekarangQuery);
                            }
                        })
        );
    }

    @Override
    public void ambilDataTerakhirRefresh() {
        // Same query as ambilDataTerakhirInit, including the cache reset, so the screen shows what
        // is stored after a save.
        Single<Boolean> booleanSingleDbRecent = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                resetDao();

                DbWaktuTTSekarangDao dbWaktuTTSekarangDao =
                        mDaoSession.getDbWaktuTTSekarangDao();

                QueryBuilder<DbWaktuTTSekarang> dbWaktuTTSekarangQueryBuilder =
                        dbWaktuTTSekarangDao
                                .queryBuilder()
                                .where(DbWaktuTTSekarangDao.Properties.Id.eq(Konstans.ID_BARIS_SATU))
                                .orderAsc(DbWaktuTTSekarangDao.Properties.Id);

                List<DbWaktuTTSekarang> listDbWaktuTTSekarangData
                        = dbWaktuTTSekarangQueryBuilder.list();

                if (!listDbWaktuTTSekarangData.isEmpty()) {
                    mDbWaktuTTSekarangQuery = listDbWaktuTTSekarangData.get(0);
                } else {
                    mDbWaktuTTSekarangQuery = null;
                }

                return true;
            }
        });

        mCompositeDisposable.add(
                booleanSingleDbRecent.subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(@NonNull Boolean aBoolean) {
                                // Receives the row read after simpanDataBaruTerakhir succeeds as
                                // well as on direct refresh requests.
                                mPresenter.cekHasilDatabaseRefresh(mDbWaktuTTSekarangQuery);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();

                                mDbWaktuTTSekarangQuery = null;
                                mPresenter.cekHasilDatabaseRefresh(mDbWaktuTTSekarangQuery);
                            }
                        })
        );
    }

    @Override
    public void simpanDataBaruTerakhir(DbWaktuTTSekarang dataWaktuSekarang) {
        // The entity is stashed in a field because the queued task reads it later on the worker
        // thread.
        mDbWaktuTTSekarangSimpan = dataWaktuSekarang;

        Single<Boolean> booleanSingleSimpanRecent = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                DbWaktuTTSekarangDao dbWaktuTTSekarangDao =
                        mDaoSession.getDbWaktuTTSekarangDao();

                // data dengan id yang sama diganti oleh data terbaru
                dbWaktuTTSekarangDao.insertOrReplaceInTx(mDbWaktuTTSekarangSimpan);

                return true;
            }
        });
        mCompositeDisposable.add(
                booleanSingleSimpanRecent.subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(@NonNull Boolean aBoolean) {
                                // Re-reading after the save makes the presenter receive the row as
                                // stored, through cekHasilDatabaseRefresh.
                                ambilDataTerakhirRefresh();
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // On failure no refresh runs, so the presenter only receives the
                                // warning and the screen keeps its previous data.
                                e.printStackTrace();

                                // pesan peringatan satu lewat toast
                                mPresenter.tampilPesanPeringatan(R.string.toast_gagal_simpan_tampil);
                            }
                        })
        );
    }

    @Override
    public void simpanDataRiwayat(final DbWaktuTTSimpan dbSimpanData) {
        // Keeps at most one history row per date string from this path: older rows for that date
        // are removed before the insert. The task reads the argument, so a second call queued
        // before it runs does not change which row it saves.
        Single<Boolean> booleanSingleSimpanRiwayat = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // cek tanggal, bila belum ada tanggal tersebut dalam list, maka simpan
                // bila ada, hapus ( deleteInTx ) lalu simpan data baru ini
                String mStringTanggalSimpan = dbSimpanData.getMStringTanggalSimpan();

                DbWaktuTTSimpanDao dbWaktuTTSimpanDao =
                        mDaoSession.getDbWaktuTTSimpanDao();

                // Matches on the exact saved date string, so two strings naming the same day in
                // different formats count as different dates.
                QueryBuilder<DbWaktuTTSimpan> dbWaktuTTSimpanQueryBuilder =
                        dbWaktuTTSimpanDao
                                .queryBuilder()
                                .where(DbWaktuTTSimpanDao.Properties.MStringTanggalSimpan.eq(mStringTanggalSimpan));

                List<DbWaktuTTSimpan> listDbWaktuTTSimpanData
                        = dbWaktuTTSimpanQueryBuilder.list();

                // Example: if two stored rows carry the same date string as the new entity, both
                // are deleted here and one row for that date remains after the insert.
                if (!listDbWaktuTTSimpanData.isEmpty()) {
                    dbWaktuTTSimpanDao.deleteInTx(listDbWaktuTTSimpanData);
                }

                // insertOrReplace also replaces a row with the same id as this entity, even when
                // its date string differs.
                dbWaktuTTSimpanDao.insertOrReplaceInTx(dbSimpanData);

                return true;
            }
        });

        mCompositeDisposable.add(
                booleanSingleSimpanRiwayat.subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(@NonNull Boolean aBoolean) {
                                // Success and failure each show a toast through the presenter; the
                                // history list itself is not reloaded here.
                                mPresenter.tampilPesanPeringatan(R.string.toast_ok_simpan_riwayat);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();

                                mPresenter.tampilPesanPeringatan(R.string.toast_gagal_simpan_riwayat);
                            }
                        })
        );
    }
}
