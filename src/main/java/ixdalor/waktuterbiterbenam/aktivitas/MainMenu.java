/*
 * Shows sunrise, sunset, solar noon, day length and civil, nautical and astronomical twilight
 * times for the user's location and a chosen date, and serves as the View half of
 * MainMenuPresenter. onCreate binds the widgets, builds the listeners, creates the presenter and
 * dialogs, and starts the location setup from the base class. onStart registers for EventBus
 * location messages, renews the CompositeDisposable and starts the presenter's subscribers; onStop
 * undoes all of this. Location messages go to ambilLokasiSekarang, which passes coordinates and
 * the chosen date in milliseconds to the presenter. The other View methods receive the formatted
 * date, stored time records and refresh state and write them to the screen. The isDisegarkanData
 * flag, set only through tampilProsesDisegarkan, blocks a second check while one is running.
 */
package ixdalor.waktuterbiterbenam.aktivitas;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ixdalor.waktuterbiterbenam.Konstans;
import ixdalor.waktuterbiterbenam.R;
import ixdalor.waktuterbiterbenam.contractview.MainMenuContract;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSekarang;
import ixdalor.waktuterbiterbenam.dialogs.DialogTentangAplikasi;
import ixdalor.waktuterbiterbenam.models.MessageBusAktAkt;
import ixdalor.waktuterbiterbenam.presenters.MainMenuPresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

/**
 * An activity that inherits location access (getLokasisaya, permission checks, listener shutdown)
 * from BaseAktLocationServices. Most contract methods here either forward to mPresenter or update
 * widgets.
 */
public class MainMenu extends BaseAktLocationServices implements MainMenuContract.View {


    @BindView(R.id.tombol_simpan_waktu)
    Button mButtonSimpan;

    @BindView(R.id.tombol_setel_tanggal)
    Button mButtonSetelTanggal;

    @BindView(R.id.tombol_cek_waktu)
    Button mButtonCekWaktu;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.teks_hasil_waktutanggalcek)
    TextView mTextViewTanggalPengecekanHasil;

    @BindView(R.id.teks_penyetelan_tanggal)
    TextView mTextViewTanggalPengecekan;

    // Teks hasil pengecekan

    @BindView(R.id.cardlayout_hasil_waktu)
    CardView mCardViewHasilCek;

    /**
     * Both setelHasilDatabaseInit and setelHasilDatabaseRefresh fill these result views from a
     * DbWaktuTTSekarang record, one getter per view.
     */
    @BindView(R.id.teks_hasil_waktu_terbit)
    TextView mTextViewWaktuTerbit;

    @BindView(R.id.teks_hasil_waktu_matahari_terbenam)
    TextView mTextViewWaktuTerbenam;

    @BindView(R.id.teks_hasil_waktu_solarnoon)
    TextView mTextViewWaktuSolarNoon;

    @BindView(R.id.teks_hasil_waktu_matahari_bersinar)
    TextView mTextViewPanjangMatahariBersinar;


    @BindView(R.id.teks_hasil_civil_twilight_begin)
    TextView mTextViewCivilTwilightBegin;

    @BindView(R.id.teks_hasil_civil_twilight_end)
    TextView mTextViewCivilTwilightEnd;

    @BindView(R.id.teks_hasil_nautical_twilight_begin)
    TextView mTextViewNauticalBegin;

    @BindView(R.id.teks_hasil_nautical_twilight_end)
    TextView mTextViewNauticalEnd;

    @BindView(R.id.teks_hasil_astronomi_twilight_begin)
    TextView mTextViewAstronomiStart;

    @BindView(R.id.teks_hasil_astronomi_twilight_end)
    TextView mTextViewAstronomiEnd;

    // State variable String

    @BindString(R.string.teks_pesan_dialog_proses)
    String mStringPesanDialog;


    private ActionBar mActionBar;

    /**
     * Created in initDataAwal during onCreate, so it already exists when onStart calls
     * initSubscriber.
     */
    private MainMenuPresenter mPresenter;


    /**
     * The coordinates are kept as decimal strings built by "" + double, so a latitude of -6.2
     * becomes "-6.2". They stay "0" until a location is read.
     */
    private String mStringLatitude = "0";
    private String mStringLongitude = "0";

    /**
     * Holds the result of isInternet() taken at the last location update.
     */
    private boolean isInternet = false;
    /**
     * Mirrors the progress dialog: true between tampilProsesDisegarkan(true) and
     * tampilProsesDisegarkan(false).
     */
    private boolean isDisegarkanData = false;
    /**
     * Becomes true after the first non-null location in ambilLokasiSekarang. From then on, onStart
     * no longer reloads the date or schedules the database check.
     */
    private boolean isInitAwal = false;

    /**
     * Kept in fields so the Callable bodies in the two setelHasilDatabase methods can read the
     * record.
     */
    private DbWaktuTTSekarang mDbWaktuTTSekarangInit;
    private DbWaktuTTSekarang mDbWaktuTTSekarangRefresh;

    /**
     * Created with no arguments during onCreate, so it posts to the main thread's looper.
     */
    private Handler mHandler;

    private Runnable mRunnableJeda;

    private View.OnClickListener mOnClickListenerTombol;

    private Unbinder mUnbinder;

    private DatePickerDialog mDatePickerDialog;

    private DatePickerDialog.OnDateSetListener mOnDateSetListenerDialog;

    private DialogInterface.OnCancelListener mOnCancelListenerDialog;

    private ProgressDialog mProgressDialog;

    /**
     * Replaced in onStart when it is null or disposed. A disposed CompositeDisposable disposes
     * anything added to it at once, so the dialog and result singles would never run.
     */
    private CompositeDisposable mCompositeDisposable;

    private Location mLocationPengguna;

    /**
     * Date parts from the DatePicker. The month is zero-based as the picker delivers it, so March
     * is stored as 2.
     */
    private int mIntDate = 0;
    private int mIntMonth = 0;
    private int mIntYear = 0;

    /**
     * Set by setelTanggalTampilan. It stays 0 until the presenter reports a date, and it is sent
     * with every coordinate update.
     */
    private long mLongTanggalMs = 0;

    private String mStringTanggalBaku = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        // Binding must come before setSupportActionBar, because mToolbar is null until ButterKnife
        // fills it.
        mUnbinder = ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        assert mActionBar != null;
        mActionBar.setTitle(R.string.app_name_home);
        mActionBar.setSubtitle(R.string.app_name_home_sub);

        // initListener must run before initTampilan, which attaches mOnClickListenerTombol to the
        // buttons and passes mOnDateSetListenerDialog into the DatePickerDialog. Null listeners at
        // that point would make the buttons and date choice do nothing.
        initListener();
        initDataAwal();
        initTampilan();
        inisialisasiGoogleClientListener();
        inisialisasiDataAwalLokasi();
    }

    /**
     * Daftarkan EventBus, siapkan ulang CompositeDisposable bila sudah dibuang,
     * jalankan subscriber Presenter, dan pada awal jalan muat tanggal
     * serta cek database setelah jeda singkat.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        } else {
            if (mCompositeDisposable.isDisposed()) {
                mCompositeDisposable = new CompositeDisposable();
            }
        }

        // Runs on every onStart, and onStop's hentikanSubscriber balances it.
        mPresenter.initSubscriber();

        // isInitAwal turns true only once a location is found. Until then every onStart reloads
        // the date and schedules the database check again, 500 ms later, through mHandler; onStop
        // removes a check still waiting.
        if (!isInitAwal) {
            initTanggal();
            mHandler.postDelayed(mRunnableJeda, 500);
        }
    }

    /**
     * Lepas EventBus, buang semua proses RxJava,
     * hentikan listener lokasi dan Google Play Service lokasi,
     * lalu hentikan subscriber Presenter.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Disposing cancels any pending dialog or result Single, so no widget updates arrive while
        // the activity is stopped. onStart then builds a new container.
        mCompositeDisposable.dispose();
        hentikanListenerLokasi();
        hentikanGooglePlayServiceLokasi();
        mPresenter.hentikanSubscriber();
        // Drops a delayed cekDatabaseSekarang that has not yet run, so it cannot fire after the
        // activity has stopped.
        mHandler.removeCallbacks(mRunnableJeda);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_halamanutama, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the two app menu ids are handled here. Any other id is passed to the superclass,
        // and its answer is returned.
        boolean handled = true;
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_riwayat:
                pindahHalamanRiwayat();
                break;
            case R.id.menu_tentang_aplikasi:
                tampilDialogTentangAplikasi();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Hanya untuk pesan bus antar aktivitas.
     * Untuk mendapatkan Lokasi Pengguna, untuk All halaman Activitas
     * @param messageBusAktAkt objek MessageBus
     */
    @Subscribe
    public void onMsgBusLokasi(MessageBusAktAkt messageBusAktAkt) {
        // Both the initial-location code and the new-location code lead to the same reading of the
        // current location. Other codes are ignored.
        int kodepesan = messageBusAktAkt.getKode();
        switch (kodepesan) {
            case Konstans.KODE_LOKASIAWAL:
                ambilLokasiSekarang();
                break;

            case Konstans.KODE_LOKASIBARU:
                ambilLokasiSekarang();
                break;
        }
    }

    @Override
    public void initDataAwal() {
        // Resets the coordinates and all three flags. Because onCreate calls this, a re-created
        // activity starts the first-location flow again.
        mStringLatitude = "0";
        mStringLongitude = "0";

        isInternet = false;
        isDisegarkanData = false;
        isInitAwal = false;

       mHandler = new Handler();
        mPresenter = new MainMenuPresenter(this, this);
    }

    @Override
    public void initListener() {
        // One listener serves all three buttons and chooses the action by the clicked view's id.
        mOnClickListenerTombol = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                switch (id) {
                    case R.id.tombol_cek_waktu:
                        cekKoneksiIntenet();
                        break;

                    case R.id.tombol_setel_tanggal:
                        tampilDialogSetelTanggal();
                        break;

                    case R.id.tombol_simpan_waktu:
                        simpanDataRiwayat();
                        break;
                }
            }
        };

        // Posted by onStart with a 500 ms delay, and removed in onStop if still waiting.
        mRunnableJeda = new Runnable() {
            @Override
            public void run() {
                cekDatabaseSekarang();
            }
        };

        mOnDateSetListenerDialog = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayMonth) {
                // The picker reports the month zero-based (0 to 11), and setelTanggalBaru passes
                // it on unchanged.
                mIntDate = dayMonth;
                mIntMonth = month;
                mIntYear = year;
                setelTanggalBaru();
            }
        };

        mOnCancelListenerDialog = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling the progress dialog restarts the presenter's subscribers instead of
                // leaving the check waiting.
                mPresenter.restartSubscriber();
            }
        };


    }

    @Override
    public void initTampilan() {
        // The result card stays hidden until a database record has been written into it.
        mCardViewHasilCek.setVisibility(View.GONE);

        DateTime dateTime = new DateTime();
        // Set Default Bulan agar sesuai dengan Kalender Joda Time.
        int bulandatepicker = dateTime.getMonthOfYear()-1;

        mDatePickerDialog = new DatePickerDialog(this,
                mOnDateSetListenerDialog, dateTime.getYear(), bulandatepicker, dateTime.getDayOfMonth());

        mButtonSetelTanggal.setOnClickListener(mOnClickListenerTombol);
        mButtonCekWaktu.setOnClickListener(mOnClickListenerTombol);
        mButtonSimpan.setOnClickListener(mOnClickListenerTombol);

        mProgressDialog = new ProgressDialog(this);
        // The message string is bound by ButterKnife, so this only works after bind in onCreate.
        mProgressDialog.setMessage(mStringPesanDialog);

    }

    @Override
    public void initTanggal() {
        mPresenter.initTanggal();
    }

    @Override
    public void tampilDialogSetelTanggal() {
        // With no subscribeOn, fromCallable runs show() on the subscribing thread, here the click
        // thread. If show() throws, onError prints the error and shows a warning toast.
        mCompositeDisposable.add(
                Single.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        mDatePickerDialog.show();
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull Boolean aBoolean) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        tampilPesanPeringatan(R.string.toast_gagal_dialog_setel_tanggal);
                    }
                })
        );
    }

    @Override
    public void setelTanggalBaru() {
        // Only the parts picked in the dialog go to the presenter. The display string and
        // millisecond value come back through setelTanggalTampilan.
        mPresenter.setelTanggalBaru(mIntYear, mIntMonth, mIntDate);
    }

    @Override
    public void setelTanggalTampilan(String stringTanggalBaku, long tanggalMs) {
        // Stored so the next setLokasiKoordinat call sends this date.
        mStringTanggalBaku = stringTanggalBaku;
        mLongTanggalMs = tanggalMs;
        mTextViewTanggalPengecekan.setText(mStringTanggalBaku);
    }

    @Override
    public void cekPermissionLokasi() {
        cekPermissionLokasiGPSTrack();
    }

    @Override
    public void ambilLokasiSekarang() {
        // getLokasisaya may return null. In that case nothing here changes except isInternet.
        Location locationGet = getLokasisaya();
        isInternet = isInternet();
        if (locationGet != null) {
            mLocationPengguna = locationGet;
            mStringLatitude = "" + mLocationPengguna.getLatitude();
            mStringLongitude = "" + mLocationPengguna.getLongitude();

            // Every non-null location updates the presenter's coordinates, even after the first
            // check.
            mPresenter.setLokasiKoordinat(mStringLatitude, mStringLongitude, mLongTanggalMs);

            // Only the first location starts a check, and only when none is running. isInitAwal is
            // set either way, so later locations just update the coordinates.
            if (!isInitAwal) {
                if (!isDisegarkanData) {
                    mPresenter.cekKoneksiInternet();
                }

                isInitAwal = true;
            }
        }
    }

    @Override
    public void cekDatabaseSekarang() {
        mPresenter.cekDatabaseSekarangInit();
    }

    @Override
    public void setelHasilDatabaseInit(DbWaktuTTSekarang dbWaktuTTSekarangRecent) {
        mDbWaktuTTSekarangInit = dbWaktuTTSekarangRecent;
        // The card becomes visible only in onSuccess, after all eleven setText calls finish. If
        // any getter or setText throws, onError prints the error and the card keeps its previous
        // visibility.
        mCompositeDisposable.add(
                Single.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // General
                        mTextViewTanggalPengecekanHasil.setText(mDbWaktuTTSekarangInit.getMStringTanggalSimpan());
                        mTextViewWaktuTerbit.setText(mDbWaktuTTSekarangInit.getMStringWaktuTerbit());
                        mTextViewWaktuTerbenam.setText(mDbWaktuTTSekarangInit.getMStringWaktuterbenam());
                        mTextViewWaktuSolarNoon.setText(mDbWaktuTTSekarangInit.getMStringWaktuSolarNoon());
                        mTextViewPanjangMatahariBersinar.setText(mDbWaktuTTSekarangInit.getMStringPanjangHari());

                        // Civil Twilight
                        mTextViewCivilTwilightBegin.setText(mDbWaktuTTSekarangInit.getMStringCivilTwilightBegin());
                        mTextViewCivilTwilightEnd.setText(mDbWaktuTTSekarangInit.getMStringCivilTwilightEnd());

                        // Nautical Twilight
                        mTextViewNauticalBegin.setText(mDbWaktuTTSekarangInit.getMStringNauticalTwilightBegin());
                        mTextViewNauticalEnd.setText(mDbWaktuTTSekarangInit.getMStringNauticalTwilightEnd());

                        // Astronomi/Astronomic Twilight
                        mTextViewAstronomiStart.setText(mDbWaktuTTSekarangInit.getMStringAstronomicalTwilightBegin());
                        mTextViewAstronomiEnd.setText(mDbWaktuTTSekarangInit.getMStringAstronomicalTwilightEnd());
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull Boolean aBoolean) {
                        mCardViewHasilCek.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void setelHasilDatabaseRefresh(DbWaktuTTSekarang dbWaktuTTSekarangRefresh) {
        mDbWaktuTTSekarangRefresh = dbWaktuTTSekarangRefresh;

        // Same display steps as setelHasilDatabaseInit, but reading the record held in
        // mDbWaktuTTSekarangRefresh.
        mCompositeDisposable.add(
                Single.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {

                        // General
                        mTextViewTanggalPengecekanHasil.setText(mDbWaktuTTSekarangRefresh.getMStringTanggalSimpan());
                        mTextViewWaktuTerbit.setText(mDbWaktuTTSekarangRefresh.getMStringWaktuTerbit());
                        mTextViewWaktuTerbenam.setText(mDbWaktuTTSekarangRefresh.getMStringWaktuterbenam());
                        mTextViewWaktuSolarNoon.setText(mDbWaktuTTSekarangRefresh.getMStringWaktuSolarNoon());
                        mTextViewPanjangMatahariBersinar.setText(mDbWaktuTTSekarangRefresh.getMStringPanjangHari());

                        // Civil Twilight
                        mTextViewCivilTwilightBegin.setText(mDbWaktuTTSekarangRefresh.getMStringCivilTwilightBegin());
                        mTextViewCivilTwilightEnd.setText(mDbWaktuTTSekarangRefresh.getMStringCivilTwilightEnd());

                        // Nautical Twilight
                        mTextViewNauticalBegin.setText(mDbWaktuTTSekarangRefresh.getMStringNauticalTwilightBegin());
                        mTextViewNauticalEnd.setText(mDbWaktuTTSekarangRefresh.getMStringNauticalTwilightEnd());

                        // Astronomi/Astronomic Twilight
                        mTextViewAstronomiStart.setText(mDbWaktuTTSekarangRefresh.getMStringAstronomicalTwilightBegin());
                        mTextViewAstronomiEnd.setText(mDbWaktuTTSekarangRefresh.getMStringAstronomicalTwilightEnd());
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull Boolean aBoolean) {
                        mCardViewHasilCek.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void cekKoneksiIntenet() {
        Location locationGet = getLokasisaya();
        // The presenter gets the coordinates of this location, which may be newer than the last
        // bus message handled by ambilLokasiSekarang. Taps are ignored while isDisegarkanData is
        // true, so requests do not overlap.
        if (!isDisegarkanData) {
            if (locationGet != null) {
                mStringLatitude = "" + locationGet.getLatitude();
                mStringLongitude = "" + locationGet.getLongitude();
                mPresenter.setLokasiKoordinat(mStringLatitude, mStringLongitude, mLongTanggalMs);
                mPresenter.cekKoneksiInternet();
            }
        }

        // This warning is shown whenever no location is available, even when a check is already
        // running.
        if (locationGet == null) {
            tampilPesanPeringatan(R.string.toast_gagal_lokasipengguna);
        }
    }

    @Override
    public void simpanDataRiwayat() {
        // The presenter chooses what to save. This activity holds no record to pass along.
        mPresenter.simpanDataRiwayat();
    }

    @Override
    public void pindahHalamanRiwayat() {
        // Opens the history screen on top of this one. This activity is not finished.
        Intent intent = new Intent(this, RiwayatWaktu.class);
        startActivity(intent);
    }

    @Override
    public void getALamatKota(Location location) {
    }

    @Override
    public void setAlamatKota(String stringAlamatKota) {
    }

    @Override
    public void tampilDialogTentangAplikasi() {
        mCompositeDisposable.add(
                Single.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // A new dialog fragment is created on each call and shown under the tag
                        // "tentang_aplikasi".
                        DialogTentangAplikasi dialogTentangAplikasi = new DialogTentangAplikasi();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        dialogTentangAplikasi.show(fragmentManager, "tentang_aplikasi");
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull Boolean aBoolean) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                })

        );
    }

    @Override
    public void tampilProsesDisegarkan(boolean isSegarkan) {
        // The flag is changed before the dialog call. Any exception from show or dismiss is
        // printed and not passed on.
        try {
            if (isSegarkan) {
                isDisegarkanData = true;
                mProgressDialog.show();
            } else {
                isDisegarkanData = false;
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tampilPesanPeringatan(int resID) {
        try {
            // Errors from the toast are printed and not passed on, so callers need no error
            // handling.
            Toast.makeText(this, resID, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
