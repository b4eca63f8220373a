/*
 * Gives the history screen its saved sunrise and sunset records by running every database step as
 * an RxJava task on Schedulers.single() and reporting back to the presenter on the Android main
 * thread. Callers must run initDaoSubscriber first, because every method adds its task to the
 * CompositeDisposable and the database session is only set once the initDao task has run.
 * Schedulers.single() is one shared thread that runs tasks in the order they were queued. Because
 * of this, a query queued right after initDao sees the open session, and a reload queued after a
 * delete sees the deletion. hentikanSubscriberDao closes the database and then disposes
 * everything.
 */
package ixdalor.waktuterbiterbenam.databases;

import android.content.Context;

import ixdalor.waktuterbiterbenam.Konstans;
import ixdalor.waktuterbiterbenam.R;
import ixdalor.waktuterbiterbenam.contractview.RiwayatContract;
import ixdalor.waktuterbiterbenam.databases.models.DaoMaster;
import ixdalor.waktuterbiterbenam.databases.models.DaoSession;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpan;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpanDao;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class RepoRiwayatData implements RepoContract.RepoRiwayatData {

    /**
     * The session, helper and database are assigned only inside the initDao task, on the
     * background thread, and stay null until it has run; later tasks read them on that same
     * thread.
     */
    private DaoSession mDaoSession;
    private DaoMaster.DevOpenHelper mDevOpenHelper;
    private Database mDatabase;

    // disposable
    private CompositeDisposable mCompositeDisposable;
    /**
     * The presenter receives lists and toast resources only from onSuccess and onError callbacks,
     * which all run on the main thread because every chain calls
     * observeOn(AndroidSchedulers.mainThread()).
     */
    private RiwayatContract.Presenter mPresenter;
    /**
     * The last list handed to the presenter; each query result or error replaces it.
     */
    private List<DbWaktuTTSimpan> mDbWaktuTTSimpanListQuery;

    private Context mContext;

    public RepoRiwayatData(RiwayatContract.Presenter presenter, Context context) {
        this.mPresenter = presenter;
        this.mContext = context;

    }

    /**
     * A disposed CompositeDisposable disposes anything added to it straight away, so a disposed
     * one is swapped for a new one; otherwise tasks added after hentikanSubscriber would never
     * run.
     */
    @Override
    public void initDaoSubscriber() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        } else if (mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        initDao();
    }

    @Override
    public void initDao() {

        // Opening happens off the main thread; the session this creates is what every later
        // callable reads.
        Single<Boolean> booleanSingleInitDb = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                mDevOpenHelper = new DaoMaster.DevOpenHelper(mContext, Konstans.NAMA_DB);
                mDatabase = mDevOpenHelper.getWritableDb();
                mDaoSession = new DaoMaster(mDatabase).newSession();

                return true;
            }
        });

        mCompositeDisposable.add(booleanSingleInitDb.subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    // data db sudah bisa dipakai di sini

                }

                @Override
                public void onError(Throwable e) {
                    // A failed open is only logged, so mDaoSession stays null and later tasks
                    // throw inside their callables, which reaches their own onError paths.
                    e.printStackTrace();
                }
            })
        );
    }

    @Override
    public void hentikanSubscriber() {
        // Cancels pending tasks; initDaoSubscriber must run again before the repository is reused.
        mCompositeDisposable.dispose();
    }

    @Override
    public void hentikanSubscriberDao() {

        // The clear and close are queued on the same ordered thread, so queries and deletes queued
        // before them finish first. The composite is disposed in both callbacks, so it ends up
        // disposed whether the close succeeded or failed.
        mCompositeDisposable.add(
            Single.fromCallable(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    resetDao();
                    mDatabase.close();

                    return true;
                }
            })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        hentikanSubscriber();

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        hentikanSubscriber();
                    }
                })
        );
    }

    @Override
    public void resetDao() {
        // Empties the identity scopes of both DAOs, so greenDAO stops handing back the entity
        // objects it already keeps in memory and builds new ones from the rows.
        mDaoSession.clear();
    }

    @Override
    public void ambilDataRiwayat() {

        Single<List<DbWaktuTTSimpan>> listSingle = Single.fromCallable(new Callable<List<DbWaktuTTSimpan>>() {
            @Override
            public List<DbWaktuTTSimpan> call() throws Exception {
                // Clearing first makes the returned entities reflect the rows as they are now,
                // including changes made by other tasks.
                resetDao();
                DbWaktuTTSimpanDao dbWaktuTTSimpanDao = mDaoSession.getDbWaktuTTSimpanDao();
                // Descending order on the saved milliseconds puts the newest record first: rows
                // saved at 1000, 3000 and 2000 come back as 3000, 2000, 1000.
                QueryBuilder<DbWaktuTTSimpan> dbWaktuTTSimpanQueryBuilder = dbWaktuTTSimpanDao.queryBuilder().orderDesc(DbWaktuTTSimpanDao.Properties.MLongTanggalSimpanMs);

                List<DbWaktuTTSimpan> list = dbWaktuTTSimpanQueryBuilder.list();
                // An empty result is swapped for a new empty ArrayList, so the presenter gets a
                // list either way.
                if (list.isEmpty()) {
                    list = new ArrayList<>();
                }
                return list;
            }
        });

        mCompositeDisposable.add(listSingle.subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<List<DbWaktuTTSimpan>>() {
                @Override
                public void onSuccess(@NonNull List<DbWaktuTTSimpan> dbWaktuTTSimpen) {

                    mDbWaktuTTSimpanListQuery = dbWaktuTTSimpen;
                    mPresenter.setelDataRiwayat(mDbWaktuTTSimpanListQuery);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();

                    // After the toast the presenter still receives an empty list, so the screen is
                    // refreshed with no rows instead of keeping the old ones.
                    mPresenter.tampilToast(R.string.toast_gagal_tampil_riwayat_terbitbenam);
                    mDbWaktuTTSimpanListQuery = new ArrayList<>();
                    mPresenter.setelDataRiwayat(mDbWaktuTTSimpanListQuery);
                }
            })
        );


    }

    @Override
    public void hapusSatuData(final DbWaktuTTSimpan dbWaktuTTSimpan) {
        // The task deletes the argument, so a second delete queued before it runs does not change
        // which row it removes.
        Single<Boolean> booleanSingleHapus = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                DbWaktuTTSimpanDao dbWaktuTTSimpanDao = mDaoSession.getDbWaktuTTSimpanDao();
                // The row is found through the id of the entity passed in, so the argument has to
                // be one loaded from the database.
                dbWaktuTTSimpanDao.deleteInTx(dbWaktuTTSimpan);

                return true;
            }
        });

        mCompositeDisposable.add(
            booleanSingleHapus
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull Boolean aBoolean) {
                        mPresenter.tampilToast(R.string.toast_ok_hapus);
                        // The reload is queued behind the finished delete on the same thread, so
                        // the new list no longer contains the removed row.
                        ambilDataRiwayat();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();

                        mPresenter.tampilToast(R.string.toast_gagal_hapus);
                        // The list is reloaded on failure too, so the screen matches whatever the
                        // table now holds.
                        ambilDataRiwayat();
                    }
                })

        );

    }

    @Override
    public void hapusSemuaData() {

        Single<Boolean> booleanSingleHapusSemua = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                DbWaktuTTSimpanDao dbWaktuTTSimpanDao = mDaoSession.getDbWaktuTTSimpanDao();
                // Removes every row of this table only; the other entity's table is untouched.
                dbWaktuTTSimpanDao.deleteAll();
                return true;
            }
        });

        mCompositeDisposable.add(
            booleanSingleHapusSemua
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull Boolean aBoolean) {
                        mPresenter.tampilToast(R.string.toast_ok_hapus_semua);
                        // After a successful deleteAll the reload hands the presenter an empty
                        // list.
                        ambilDataRiwayat();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();

                        mPresenter.tampilToast(R.string.toast_gagal_hapus);
                        ambilDataRiwayat();
                    }
                })

        );


    }
}
