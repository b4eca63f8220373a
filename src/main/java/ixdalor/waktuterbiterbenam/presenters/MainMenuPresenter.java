/*
 * Drives the main screen's sunrise and sunset flow: it holds the chosen date and coordinates,
 * fetches the times for them from a web API, turns the reply into a current record for the
 * repository, and can copy the last refreshed record into history. Each unit of work is an RxJava
 * Single that runs on a background scheduler, is observed on the main thread, and is added to one
 * CompositeDisposable, so initSubscriber must run before any of them. Data moves through shared
 * fields along the chain setLokasiKoordinat, cekKoneksiInternet, ambilDataInternet,
 * cekDataInternet, simpanDataSekarang. The flags isProsesMuatData and isDisegarkanAlamat stop a
 * second load or address lookup from starting while one is pending.
 */
package ixdalor.waktuterbiterbenam.presenters;

import android.content.Context;
import android.location.Location;

import ixdalor.waktuterbiterbenam.Konstans;
import ixdalor.waktuterbiterbenam.R;
import ixdalor.waktuterbiterbenam.contractview.MainMenuContract;
import ixdalor.waktuterbiterbenam.databases.RepoMainMenu;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSekarang;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpan;
import ixdalor.waktuterbiterbenam.internets.Apis;
import ixdalor.waktuterbiterbenam.internets.Retrofits;
import ixdalor.waktuterbiterbenam.internets.models.TerbitBenamItem;
import ixdalor.waktuterbiterbenam.internets.models.TerbitBenamModel;
import ixdalor.waktuterbiterbenam.parsers.GeocoderParser;
import ixdalor.waktuterbiterbenam.parsers.TanggalParsers;
import ixdalor.waktuterbiterbenam.utils.CekGPSNet;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class MainMenuPresenter implements MainMenuContract.Presenter {

    private MainMenuContract.View mView;
    private Context mContext;

    /**
     * Replaced on every cekKoneksiInternet call, so the connectivity check always uses a fresh
     * instance.
     */
    private CekGPSNet mCekGPSNet;
    private TanggalParsers mTanggalParsers;
    private Apis mApis;
    private GeocoderParser mGeocoderParser;

    /**
     * Stays null until initSubscriber runs. restartSubscriber and hentikanSubscriber call dispose
     * on it without a null check, and every task method adds to it, so none of them may run first.
     */
    private CompositeDisposable mCompositeDisposable;
    private RepoMainMenu mRepoMainMenu;

    /**
     * Last API result. It is set to null when the request fails, and cekDataInternet relies on
     * that null to choose the failure path. simpanDataSekarang reads its time strings.
     */
    private TerbitBenamItem mTerbitBenamItem;
    /**
     * Init holds the newest row shown, whether it came from startup or a refresh. Refresh is set
     * only by cekHasilDatabaseRefresh and cleared by cekHasilDatabaseInit, and it gates
     * simpanDataRiwayat. Simpan is the last current row built for saving.
     */
    private DbWaktuTTSekarang mDbWaktuTTSekarangInit;
    private DbWaktuTTSekarang mDbWaktuTTSekarangRefresh, mDbWaktuTTSekarangSimpan;
    private DbWaktuTTSimpan mDbWaktuTTSimpan;

    private Location mLocationCariAlamat;

    private boolean isInternetAda = false;
    /**
     * True while the view's progress indicator is on. It is written only in tampilProsesDisegarkan
     * and lets cekKoneksiInternet skip overlapping loads.
     */
    private boolean isProsesMuatData = false;
    private String mStringTanggalYYYYMMDD = "";
    /**
     * The "0" defaults have length 1, which cekKoneksiInternet treats as meaning no coordinates
     * have arrived yet.
     */
    private String mStringLatitude = "0", mStringLongitude = "0";
    /**
     * Snapshot of the coordinates actually sent with the last request, so the saved row matches
     * the request even if setLokasiKoordinat changes the live pair afterwards.
     */
    private String mStringLatitudeSimpan = "0", mStringLongitudeSimpan = "0";
    private String mStringTanggalBaku = "-";
    /**
     * Sekarang is the date last shown from initTanggal or setelTanggalBaru. Setel is the date used
     * for requests and saved rows, and setLokasiKoordinat can overwrite it on its own.
     */
    private long mLongTanggalMsSekarang = 0L,
            mLongTanggalMsSetel = 0L;
    private int mIntDate = 0,
            mIntMonth = 0,
            mIntYear = 0;
    private String mStringAlamat = "";
    private boolean isDisegarkanAlamat = false;

    public MainMenuPresenter(MainMenuContract.View view, Context context) {
        mView = view;
        mContext = context;

        mTanggalParsers = new TanggalParsers();
        mApis = Retrofits.getInstance().getApis();
        mGeocoderParser = new GeocoderParser(mContext);
    }

    @Override
    public void initSubscriber() {
        // Fetches the API again from the shared Retrofits instance, so a restart picks up whatever
        // instance it currently holds.
        mApis = Retrofits.getInstance().getApis();

        // A CompositeDisposable that has been disposed also disposes anything added later, so
        // after hentikanSubscriber a new one is needed before tasks can run again.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        } else if (mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // Built only once, and handed this presenter along with the context. Later calls only
        // re-run initDaoSubscriber.
        if (mRepoMainMenu == null) {
            mRepoMainMenu = new RepoMainMenu(this, mContext);
        }

        mRepoMainMenu.initDaoSubscriber();
    }

    @Override
    public void restartSubscriber() {
        // Cancels every pending Single added by this presenter, an address lookup too, so its flag
        // is cleared here. The check below then swaps in a fresh composite so later add calls take
        // effect.
        mCompositeDisposable.dispose();
        isDisegarkanAlamat = false;

        // After the dispose above, isDisposed is true, so this always ends in the second branch
        // and creates a new composite.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        } else if (mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // Clears isProsesMuatData too, so the next cekKoneksiInternet can start a load.
        tampilProsesDisegarkan(false);
    }

    @Override
    public void hentikanSubscriber() {
        // Stops the repository's own subscriptions as well. After this call, tasks added here are
        // dropped until initSubscriber runs again.
        mRepoMainMenu.hentikanSubscriberDao();
        mCompositeDisposable.dispose();
        // A cancelled address lookup calls neither callback, so its flag is cleared here.
        isDisegarkanAlamat = false;
        tampilProsesDisegarkan(false);
    }

    @Override
    public void initTanggal() {
        // Reads the clock and derives both display strings off the main thread. It sets Sekarang
        // and Setel to the same instant, so a request made afterwards targets today.
        Single<Boolean> booleanSingle = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                mLongTanggalMsSekarang = mTanggalParsers.getTanggalMsSekarang();
                mLongTanggalMsSetel = mLongTanggalMsSekarang;
                mStringTanggalBaku = mTanggalParsers.parseTanggalBentukBaku(mLongTanggalMsSekarang);
                mStringTanggalYYYYMMDD = mTanggalParsers.parseTanggalBakuServer(mLongTanggalMsSekarang);
                return true;
            }
        });

        // Schedulers.single() runs every date and record-building task of this presenter one after
        // another on one shared thread. The fields written there are read only after observeOn has
        // moved back to the main thread.
        mCompositeDisposable.add(
                booleanSingle
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(@NonNull Boolean aBoolean) {
                                mView.setelTanggalTampilan(mStringTanggalBaku, mLongTanggalMsSekarang);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                tampilPesanPeringatan(R.string.toast_gagal_setel_tanggal);
                            }
                        })
        );
    }

    @Override
    public void setelTanggalBaru(final int year, final int month, final int dateMonth) {
        // The picked parts are copied into fields because the callable below reads them from
        // there. month is passed to setTanggalBaruMilidetik unchanged, so its range (zero- or
        // one-based) is whatever that method expects.
        mIntYear = year;
        mIntMonth = month;
        mIntDate = dateMonth;

        Single<Boolean> booleanSingleSetelTanggal = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Both timestamps take the new date, so the display and the next request agree.
                // For example, picking a date makes Setel that day, and cekKoneksiInternet then
                // fetches its times.
                mLongTanggalMsSetel = mTanggalParsers.setTanggalBaruMilidetik(mIntYear, mIntMonth, mIntDate);
                mLongTanggalMsSekarang = mLongTanggalMsSetel;
                mStringTanggalBaku = mTanggalParsers.parseTanggalBentukBaku(mLongTanggalMsSetel);
                mStringTanggalYYYYMMDD = mTanggalParsers.parseTanggalBakuServer(mLongTanggalMsSetel);
                return true;
            }
        });

        mCompositeDisposable.add(
                booleanSingleSetelTanggal.subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(@NonNull Boolean aBoolean) {
                                // Reads the Setel timestamp, which equals Sekarang at this point.
                                setelTanggalTampilan();
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                tampilPesanPeringatan(R.string.toast_gagal_setel_tanggal_baru);
                            }
                        })
        );
    }

    @Override
    public void setelTanggalTampilan() {
        mView.setelTanggalTampilan(mStringTanggalBaku, mLongTanggalMsSetel);
    }

    @Override
    public void cekDatabaseSekarangInit() {
        mRepoMainMenu.ambilDataTerakhirInit();
    }

    @Override
    public void cekHasilDatabaseInit(DbWaktuTTSekarang dbWaktuTTSekarangRecent) {
        // With or without a stored row the flow continues to the permission check. A found row is
        // shown right away while fresh data is fetched. Refresh is cleared so history cannot be
        // saved from a row that came from startup.
        if (dbWaktuTTSekarangRecent != null) {
            mDbWaktuTTSekarangInit = dbWaktuTTSekarangRecent;
            mDbWaktuTTSekarangRefresh = null;
            mView.setelHasilDatabaseInit(mDbWaktuTTSekarangInit);
            cekPermissionLokasi();
        } else {
            cekPermissionLokasi();
        }
    }

    @Override
    public void cekHasilDatabaseRefresh(DbWaktuTTSekarang dbWaktuTTSekarangRefresh) {
        // A refreshed row becomes both the shown row and the one simpanDataRiwayat copies. A null
        // row leaves both fields as they were and only warns.
        if (dbWaktuTTSekarangRefresh != null) {
            mDbWaktuTTSekarangInit = dbWaktuTTSekarangRefresh;
            mDbWaktuTTSekarangRefresh = dbWaktuTTSekarangRefresh;
            mView.setelHasilDatabaseRefresh(mDbWaktuTTSekarangRefresh);
        } else {
            tampilPesanPeringatan(R.string.toast_gagal_simpan_tampil);
        }
    }

    @Override
    public void cekPermissionLokasi() {
        mView.cekPermissionLokasi();
    }

    @Override
    public void setLokasiKoordinat(String latstr, String longstr, long tanggalSekarangMs) {
        mStringLatitude = latstr;
        mStringLongitude = longstr;
        // Also moves the request date to the given timestamp, so the date used by the next request
        // can differ from the one last shown by setelTanggalTampilan.
        mLongTanggalMsSetel = tanggalSekarangMs;
    }

    @Override
    public void cekKoneksiInternet() {
        mCekGPSNet = new CekGPSNet(mContext);
        isInternetAda = mCekGPSNet.cekStatusInternet();

        // With a connection, a load already in progress makes this call do nothing. Without one,
        // the warning is shown and the indicator is cleared.
        if (isInternetAda) {
            if (!isProsesMuatData) {
                tampilProsesDisegarkan(true);

                // The coordinate defaults are "0", of length 1, so no request is sent until
                // setLokasiKoordinat supplies real ones, which have at least three characters
                // ("0.5", "-6.2088"). Without a request the progress indicator is turned off again.
                if (mStringLatitude.length() > 1 && mStringLongitude.length() > 1) {
                    ambilDataInternet();
                } else {
                    tampilProsesDisegarkan(false);
                }
            }
        } else {
            tampilPesanPeringatan(R.string.toast_gagal_koneksiinternet);
            tampilProsesDisegarkan(false);
        }
    }

    @Override
    public void ambilDataInternet() {

        // The date string is built inside the chain, so a request uses Setel as it is at
        // subscription time, not when the chain was created.
        Single<TerbitBenamItem> benamItemSingle = Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return mTanggalParsers.parseTanggalBakuServer(mLongTanggalMsSetel);
            }
        }).flatMap(new Function<String, SingleSource<? extends TerbitBenamModel>>() {
            @Override
            public SingleSource<? extends TerbitBenamModel> apply(@NonNull String s) throws Exception {
                // These assignments run on the io thread just before the request. The saved
                // coordinates are therefore the ones sent, while the live pair may change later.
                mStringTanggalYYYYMMDD = s;

                mStringLatitudeSimpan = mStringLatitude;
                mStringLongitudeSimpan = mStringLongitude;

                // TIPE_FORMATTED_NO is sent as the formatting option. The time strings that come
                // back go through parseTanggalUTCBentukBaku before being saved.
                return mApis.getWaktuTerbitTerbenam(mStringLatitude, mStringLongitude, mStringTanggalYYYYMMDD, Konstans.TIPE_FORMATTED_NO);
            }
        }).map(new Function<TerbitBenamModel, TerbitBenamItem>() {
            @Override
            public TerbitBenamItem apply(@NonNull TerbitBenamModel terbitBenamModel) throws Exception {

                // The substring call below throws if the item is null or its sunrise string is
                // null or empty. That turns an empty reply into onError, so cekDataInternet sees
                // null rather than an item with no data.
                TerbitBenamItem terbitBenamItem = terbitBenamModel.getTerbitBenamItem();

                //cek json kosong
                terbitBenamItem.getStringWaktuTerbit().substring(0, 1);

                return terbitBenamItem;
            }
        });

        mCompositeDisposable.add(
                benamItemSingle
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<TerbitBenamItem>() {
                            @Override
                            public void onSuccess(@NonNull TerbitBenamItem terbitBenamItem) {
                                mTerbitBenamItem = terbitBenamItem;
                                cekDataInternet();
                            }

                            // Each failure, whether network, parsing or the empty check above,
                            // ends in the same warning path.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                mTerbitBenamItem = null;
                                cekDataInternet();
                            }
                        })
        );
    }

    @Override
    public void cekDataInternet() {
        // On failure, restartSubscriber cancels every pending task of this presenter, including an
        // address lookup, before the indicator is turned off below. On success, saving runs in the
        // background while the indicator goes off at once.
        if (mTerbitBenamItem != null) {
            simpanDataSekarang();
        } else {
            tampilPesanPeringatan(R.string.toast_gagal_ambil_data);
            restartSubscriber();
        }

        tampilProsesDisegarkan(false);
    }

    @Override
    public void simpanDataSekarang() {

        mCompositeDisposable.add(
                Single.fromCallable(new Callable<DbWaktuTTSekarang>() {
                    @Override
                    public DbWaktuTTSekarang call() throws Exception {
                        DbWaktuTTSekarang dbWaktuTTSekarang = new DbWaktuTTSekarang();
                        // The fixed id ID_BARIS_SATU means every save targets the same single
                        // current row, unlike history rows, whose id is left null.
                        dbWaktuTTSekarang.setId(Konstans.ID_BARIS_SATU);

                        // Uses Setel and the snapshot coordinates as they are when this callable
                        // runs on the single thread. A setLokasiKoordinat call in between would
                        // change the date but not the coordinates.
                        dbWaktuTTSekarang.setMLongTanggalSimpanMs(mLongTanggalMsSetel);
                        dbWaktuTTSekarang.setMStringTanggalSimpan(mTanggalParsers.parseTanggalBentukBaku(mLongTanggalMsSetel));
                        dbWaktuTTSekarang.setMStringLatitude(mStringLatitudeSimpan);
                        dbWaktuTTSekarang.setMStringLongitude(mStringLongitudeSimpan);
                        // Every time field is converted by parseTanggalUTCBentukBaku, except day
                        // length, which goes through parsePanjangSinarMatahari. An exception in
                        // any of them reaches onError, and nothing is saved.
                        dbWaktuTTSekarang.setMStringWaktuTerbit(mTanggalParsers.parseTanggalUTCBentukBaku(mTerbitBenamItem.getStringWaktuTerbit()));
                        dbWaktuTTSekarang.setMStringWaktuterbenam(mTanggalParsers.parseTanggalUTCBentukBaku(mTerbitBenamItem.getStringWaktuterbenam()));
                        dbWaktuTTSekarang.setMStringWaktuSolarNoon(mTanggalParsers.parseTanggalUTCBentukBaku(mTerbitBenamItem.getStringWaktuSolarNoon()));
                        dbWaktuTTSekarang.setMStringPanjangHari(mTanggalParsers.parsePanjangSinarMatahari(mTerbitBenamItem.getStringPanjangHari()));
                        dbWaktuTTSekarang.setMStringCivilTwilightBegin(mTanggalParsers.parseTanggalUTCBentukBaku(mTerbitBenamItem.getStringCivilTwilightBegin()));
                        dbWaktuTTSekarang.setMStringCivilTwilightEnd(mTanggalParsers.parseTanggalUTCBentukBaku(mTerbitBenamItem.getStringCivilTwilightEnd()));
                        dbWaktuTTSekarang.setMStringNauticalTwilightBegin(mTanggalParsers.parseTanggalUTCBentukBaku(mTerbitBenamItem.getStringNauticalTwilightBegin()));
                        dbWaktuTTSekarang.setMStringNauticalTwilightEnd(mTanggalParsers.parseTanggalUTCBentukBaku(mTerbitBenamItem.getStringNauticalTwilightEnd()));
                        dbWaktuTTSekarang.setMStringAstronomicalTwilightBegin(mTanggalParsers.parseTanggalUTCBentukBaku(mTerbitBenamItem.getStringAstronomicalTwilightBegin()));
                        dbWaktuTTSekarang.setMStringAstronomicalTwilightEnd(mTanggalParsers.parseTanggalUTCBentukBaku(mTerbitBenamItem.getStringAstronomicalTwilightEnd()));

                        return dbWaktuTTSekarang;
                    }
                })
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<DbWaktuTTSekarang>() {
                            @Override
                            public void onSuccess(@NonNull DbWaktuTTSekarang dbWaktuTTSekarang) {
                                mDbWaktuTTSekarangSimpan = dbWaktuTTSekarang;
                                // The repository write is done after the observeOn switch, from
                                // the main thread.
                                mRepoMainMenu.simpanDataBaruTerakhir(mDbWaktuTTSekarangSimpan);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                tampilPesanPeringatan(R.string.toast_gagal_ambil_data);
                            }
                        })
        );
    }


    @Override
    public void simpanDataRiwayat() {
        // Does nothing unless a refreshed row has arrived since the last cekHasilDatabaseInit, so
        // rows that came only from startup are never copied into history.
        if (mDbWaktuTTSekarangRefresh != null) {

            Single<DbWaktuTTSimpan> simpanSingle = Single.fromCallable(new Callable<DbWaktuTTSimpan>() {
                @Override
                public DbWaktuTTSimpan call() throws Exception {

                    DbWaktuTTSimpan dbWaktuTTSimpan = new DbWaktuTTSimpan();
                    // Left null, so this row does not reuse an existing key the way the current
                    // row's fixed id does.
                    dbWaktuTTSimpan.setId(null);
                    // A field-by-field copy of the refreshed current row, read on the single
                    // thread when the task runs.
                    dbWaktuTTSimpan.setMLongTanggalSimpanMs(mDbWaktuTTSekarangRefresh.getMLongTanggalSimpanMs());
                    dbWaktuTTSimpan.setMStringTanggalSimpan(mDbWaktuTTSekarangRefresh.getMStringTanggalSimpan());
                    dbWaktuTTSimpan.setMStringLatitude(mDbWaktuTTSekarangRefresh.getMStringLatitude());
                    dbWaktuTTSimpan.setMStringLongitude(mDbWaktuTTSekarangRefresh.getMStringLongitude());
                    dbWaktuTTSimpan.setMStringWaktuTerbit(mDbWaktuTTSekarangRefresh.getMStringWaktuTerbit());
                    dbWaktuTTSimpan.setMStringWaktuterbenam(mDbWaktuTTSekarangRefresh.getMStringWaktuterbenam());
                    dbWaktuTTSimpan.setMStringWaktuSolarNoon(mDbWaktuTTSekarangRefresh.getMStringWaktuSolarNoon());
                    dbWaktuTTSimpan.setMStringPanjangHari(mDbWaktuTTSekarangRefresh.getMStringPanjangHari());
                    dbWaktuTTSimpan.setMStringCivilTwilightBegin(mDbWaktuTTSekarangRefresh.getMStringCivilTwilightBegin());
                    dbWaktuTTSimpan.setMStringCivilTwilightEnd(mDbWaktuTTSekarangRefresh.getMStringCivilTwilightEnd());
                    dbWaktuTTSimpan.setMStringNauticalTwilightBegin(mDbWaktuTTSekarangRefresh.getMStringNauticalTwilightBegin());
                    dbWaktuTTSimpan.setMStringNauticalTwilightEnd(mDbWaktuTTSekarangRefresh.getMStringNauticalTwilightEnd());
                    dbWaktuTTSimpan.setMStringAstronomicalTwilightBegin(mDbWaktuTTSekarangRefresh.getMStringAstronomicalTwilightBegin());
                    dbWaktuTTSimpan.setMStringAstronomicalTwilightEnd(mDbWaktuTTSekarangRefresh.getMStringAstronomicalTwilightEnd());
                    return dbWaktuTTSimpan;
                }
            });

            mCompositeDisposable.add(
                    simpanSingle
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<DbWaktuTTSimpan>() {
                                @Override
                                public void onSuccess(@NonNull DbWaktuTTSimpan dbWaktuTTSimpan) {
                                    mDbWaktuTTSimpan = dbWaktuTTSimpan;
                                    mRepoMainMenu.simpanDataRiwayat(mDbWaktuTTSimpan);
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    e.printStackTrace();
                                    tampilPesanPeringatan(R.string.toast_gagal_simpan_riwayat);
                                }
                            })
            );
        }
    }

    @Override
    public void getALamatKota(Location location) {
        // Only one address lookup runs at a time. Calls made while one is pending are dropped, not
        // queued. Both callbacks clear the flag, and so do restartSubscriber and hentikanSubscriber,
        // which cancel the lookup.
        if (!isDisegarkanAlamat) {
            isDisegarkanAlamat = true;
            // Stored in a field because the callable reads it from there. A dropped call's
            // location is never used.
            mLocationCariAlamat = location;

            Single<String> stringSingleAlamat = Single.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return mGeocoderParser.getGeocoderAlamat(mLocationCariAlamat);
                }
            });

            mCompositeDisposable.add(
                    stringSingleAlamat
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<String>() {
                                @Override
                                public void onSuccess(@NonNull String s) {
                                    isDisegarkanAlamat = false;
                                    mStringAlamat = s;
                                    setAlamatKota();
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // On failure an empty address is still sent to the view, so
                                    // the address the view holds is replaced by an empty one
                                    // rather than left stale.
                                    isDisegarkanAlamat = false;
                                    e.printStackTrace();
                                    mStringAlamat = "";
                                    setAlamatKota();
                                }
                            })
            );
        }
    }

    @Override
    public void setAlamatKota() {
        mView.setAlamatKota(mStringAlamat);
    }

    @Override
    public void tampilProsesDisegarkan(boolean isSegarkan) {
        // Keeps isProsesMuatData and the view's indicator in step. Every path that turns the
        // indicator on or off goes through here.
        if (isSegarkan) {
            isProsesMuatData = true;
            mView.tampilProsesDisegarkan(true);
        } else {
            isProsesMuatData = false;
            mView.tampilProsesDisegarkan(false);
        }
    }

    @Override
    public void tampilPesanPeringatan(int resID) {
        // resID is a string resource id from R.string, passed on unchanged to the view.
        mView.tampilPesanPeringatan(resID);
    }

}
