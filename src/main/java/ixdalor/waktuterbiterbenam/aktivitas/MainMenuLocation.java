/*
 * Drives the main screen, which shows sunrise, sunset, solar noon, day length and three pairs of
 * twilight times for the user's location and a chosen date. The activity is the view of
 * MainMenuPresenter. It gathers the device location and the picked date and passes coordinates and
 * date milliseconds to the presenter, which answers through callbacks such as
 * setelTanggalTampilan, setAlamatKota, setelHasilDatabaseInit, setelHasilDatabaseRefresh and
 * tampilProsesDisegarkan. The first onStart sets the date and schedules a stored-result lookup 500
 * ms later, and later starts only recheck location permission. The shared flags isInitAwal and
 * isDisegarkanData make the automatic first check run once and block checks while the refresh
 * dialog is up.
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

import ixdalor.waktuterbiterbenam.R;
import ixdalor.waktuterbiterbenam.contractview.BaseLocationClientContract;
import ixdalor.waktuterbiterbenam.contractview.MainMenuContract;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSekarang;
import ixdalor.waktuterbiterbenam.dialogs.DialogTentangAplikasi;
import ixdalor.waktuterbiterbenam.presenters.MainMenuPresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Activity class ini adalah halaman utama.
 */
public class MainMenuLocation extends BaseLocationClient implements MainMenuContract.View {

    /**
     * The views below are injected by ButterKnife.bind in onCreate, are null before that call, and
     * are released through mUnbinder in onDestroy.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.teks_hasil_alamat)
    TextView mTextViewAlamat;
    @BindView(R.id.teks_penyetelan_tanggal)
    TextView mTextViewTanggalPengecekan;
    @BindView(R.id.tombol_setel_tanggal)
    Button mButtonSetelTanggal;
    @BindView(R.id.tombol_cek_waktu)
    Button mButtonCekWaktu;
    @BindView(R.id.tombol_simpan_waktu)
    Button mButtonSimpan;
    @BindView(R.id.cardlayout_hasil_waktu)
    CardView mCardViewHasilCek;
    @BindView(R.id.teks_hasil_waktutanggalcek)
    TextView mTextViewTanggalPengecekanHasil;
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
    /**
     * Message shown by the progress dialog while the presenter refreshes data.
     */
    @BindString(R.string.teks_pesan_dialog_proses)
    String mStringPesanDialog;

    private Unbinder mUnbinder;
    private ActionBar mActionBar;
    private BaseLocationClientContract.OnLocationUpdatesListener mOnLocationUpdatesListener;
    private View.OnClickListener mOnClickListenerTombol;
    private DatePickerDialog.OnDateSetListener mOnDateSetListenerDialog;
    private DialogInterface.OnCancelListener mOnCancelListenerDialog;
    private MainMenuPresenter mPresenter;
    private ProgressDialog mProgressDialog;
    private DatePickerDialog mDatePickerDialog;
    private Handler mHandler;
    private Runnable mRunnableJeda;
    /**
     * These fields keep the last record passed to each result callback so the anonymous callables
     * that fill the views can read it.
     */
    private DbWaktuTTSekarang mDbWaktuTTSekarangInit;
    private DbWaktuTTSekarang mDbWaktuTTSekarangRefresh;
    private Location mLocationPengguna;

    /**
     * Coordinates kept as text. They stay "0" until ambilLokasiSekarang receives a location, and
     * cekKoneksiIntenet sends whatever was stored last.
     */
    private String mStringLatitude = "0";
    private String mStringLongitude = "0";
    private String mStringAlamat = "";
    /**
     * isDisegarkanData mirrors the progress dialog. isInitAwal turns true once the first location
     * is handled and moves onStart from the first-run path to permission checks.
     */
    private boolean isInternet = false;
    private boolean isDisegarkanData = false;
    private boolean isInitAwal = false;
    /**
     * Date parts from the picker. The month is zero-based as DatePicker reports it, so December is
     * 11.
     */
    private int mIntDate = 0;
    private int mIntMonth = 0;
    private int mIntYear = 0;
    /**
     * Milliseconds and display text of the chosen date, both set by the presenter through
     * setelTanggalTampilan. The milliseconds go with every coordinate update.
     */
    private long mLongTanggalMs = 0;
    private String mStringTanggalBaku = "";
    private CompositeDisposable mCompositeDisposable;

    /**
     * Order matters here. Views must be bound before the toolbar and buttons are used, and
     * initListener must run before initTampilan because the buttons and dialogs receive those
     * listener fields. initDataAwal must also create the presenter and Handler before onStart uses
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        mUnbinder = ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        // The toolbar was just installed as the action bar, so getSupportActionBar returns it
        // here.
        assert mActionBar != null;
        mActionBar.setTitle(R.string.app_name_home);
        mActionBar.setSubtitle(R.string.app_name_home_sub);
        initListener();
        initDataAwal();
        initTampilan();
        initListenerLokasi();
        initDataAwalLokasi();
    }

    /**
     * onStop disposes the CompositeDisposable, and a disposed container disposes anything added
     * later at once. So a fresh one is made here whenever the old one is missing or disposed,
     * before the dialog and result helpers add to it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        } else if (mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Presenter subscriptions start here and stop in onStop, matching the time the screen is
        // visible.
        mPresenter.initSubscriber();
        // On the first run the presenter is asked for the date, and the stored result is looked up
        // 500 ms later. After a location has been handled, later starts only recheck location
        // permission.
        if (!isInitAwal) {
            initTanggal();
            mHandler.postDelayed(mRunnableJeda, 500L);
        }
        if (isInitAwal) {
            cekPermissionLokasi();
        }
    }

    /**
     * Undoes onStart: it drops the view subscriptions, stops location tracking and stops the
     * presenter subscriptions.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mCompositeDisposable.dispose();
        stopGPSTrackLokasi();
        mPresenter.hentikanSubscriber();
        // A database check still waiting is posted again by onStart.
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

    /**
     * Items other than history and about go to the superclass, and its return value is passed on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
            {
                handled = super.onOptionsItemSelected(item);
            }
        }
        return handled;
    }

    /**
     * Resets flags and coordinates to their start values. The Handler is created here, during
     * onCreate on the main thread, so the delayed runnable later runs on that thread too.
     */
    @Override
    public void initDataAwal() {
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
        // Null locations are ignored. For a non-null one, ambilLokasiSekarang reads the location
        // again through getLokasi rather than using this argument.
        mOnLocationUpdatesListener = new BaseLocationClientContract.OnLocationUpdatesListener() {
            @Override
            public void onLocationUpdates(Location location) {
                if (location != null) {
                    ambilLokasiSekarang();
                }
            }
        };
        // One listener serves all three buttons and dispatches on the view id.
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
                    default: break;
                }
            }
        };
        // Posted by onStart with a 500 ms delay and removed in onStop.
        mRunnableJeda = new Runnable() {
            @Override
            public void run() {
                cekDatabaseSekarang();
            }
        };
        // Stores the picked date, then asks the presenter to convert it. The presenter answers
        // through setelTanggalTampilan.
        mOnDateSetListenerDialog = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mIntDate = dayOfMonth;
                mIntMonth = month;
                mIntYear = year;
                setelTanggalBaru();
            }
        };
        // Cancelling the progress dialog, for example with back, restarts the presenter's
        // subscriptions.
        mOnCancelListenerDialog = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mPresenter.restartSubscriber();
            }
        };
        // Registers with the base class so location updates reach the listener above.
        setOnLocationUpdatesListener(mOnLocationUpdatesListener);
    }

    @Override
    public void initTampilan() {
        // The result card stays hidden until a result callback has filled it.
        mCardViewHasilCek.setVisibility(View.GONE);
        DateTime dateTime = new DateTime();
        // Joda months run from 1 to 12 while DatePickerDialog expects 0 to 11, so March (3)
        // becomes 2.
        int bulandatepicker = dateTime.getMonthOfYear() - 1;
        mDatePickerDialog = new DatePickerDialog(this, mOnDateSetListenerDialog,
                dateTime.getYear(),
                bulandatepicker,
                dateTime.getDayOfMonth());
        mButtonSetelTanggal.setOnClickListener(mOnClickListenerTombol);
        mButtonCekWaktu.setOnClickListener(mOnClickListenerTombol);
        mButtonSimpan.setOnClickListener(mOnClickListenerTombol);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(mStringPesanDialog);
        // Links cancelling the dialog to the restart listener built in initListener.
        mProgressDialog.setOnCancelListener(mOnCancelListenerDialog);
    }

    @Override
    public void initTanggal() {
        mPresenter.initTanggal();
    }

    /**
     * Without subscribeOn, fromCallable runs on the subscribing thread, so show() runs on the
     * caller's thread, which is the main thread for a button click. A failure there arrives in
     * onError and is shown as a toast. Adding the subscription to the container ties its disposal
     * to onStop.
     */
    @Override
    public void tampilDialogSetelTanggal() {
        mCompositeDisposable.add(Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                mDatePickerDialog.show();
                return true;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull Boolean aBoolean) {}
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        tampilPesanPeringatan(R.string.toast_gagal_dialog_setel_tanggal);
                    }
                }));
    }

    @Override
    public void setelTanggalBaru() {
        mPresenter.setelTanggalBaru(mIntYear, mIntMonth, mIntDate);
    }

    /**
     * Called back by the presenter. The milliseconds stored here are sent with the next
     * setLokasiKoordinat call.
     */
    @Override
    public void setelTanggalTampilan(String stringTanggalBaku, long tanggalMs) {
        mStringTanggalBaku = stringTanggalBaku;
        mLongTanggalMs = tanggalMs;
        mTextViewTanggalPengecekan.setText(mStringTanggalBaku);
    }

    @Override
    public void cekPermissionLokasi() {
        cekPermissionLokasiGPSTrack();
    }

    /**
     * Reads the current location from the base class. It stores the location and its coordinates,
     * sends them with the chosen date to the presenter and requests an address for them. A null
     * location changes nothing.
     */
    @Override
    public void ambilLokasiSekarang() {
        Location locationGet = getLokasi();
        isInternet = isInternet();
        if (locationGet != null) {
            mLocationPengguna = locationGet;
            // Concatenating with "" gives Java's decimal text for the double, so latitude -6.2
            // becomes "-6.2".
            mStringLatitude = "" + mLocationPengguna.getLatitude();
            mStringLongitude = "" + mLocationPengguna.getLongitude();
            mPresenter.setLokasiKoordinat(mStringLatitude, mStringLongitude, mLongTanggalMs);
            getALamatKota(mLocationPengguna);
            // Only the first handled location starts an automatic check, and only when no refresh
            // is showing. isInitAwal turns true either way, so later updates just refresh the
            // coordinates and address.
            if (!isInitAwal) {
                if (!isDisegarkanData) {
                    mPresenter.cekKoneksiInternet();
                }
                isInitAwal = true;
            }
        }
    }

    /**
     * Run by the delayed runnable. The presenter replies through setelHasilDatabaseInit.
     */
    @Override
    public void cekDatabaseSekarang() {
        mPresenter.cekDatabaseSekarangInit();
    }

    /**
     * Fills the eleven result views from the record inside a callable, then shows the card. If
     * anything throws, such as a null record, onError only prints it and the card keeps its
     * earlier visibility.
     */
    @Override
    public void setelHasilDatabaseInit(DbWaktuTTSekarang dbWaktuTTSekarangRecent) {
        mDbWaktuTTSekarangInit = dbWaktuTTSekarangRecent;
        mCompositeDisposable.add(Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                mTextViewTanggalPengecekanHasil.setText(mDbWaktuTTSekarangInit.getMStringTanggalSimpan());
                mTextViewWaktuTerbit.setText(mDbWaktuTTSekarangInit.getMStringWaktuTerbit());
                mTextViewWaktuTerbenam.setText(mDbWaktuTTSekarangInit.getMStringWaktuterbenam());
                mTextViewWaktuSolarNoon.setText(mDbWaktuTTSekarangInit.getMStringWaktuSolarNoon());
                mTextViewPanjangMatahariBersinar.setText(mDbWaktuTTSekarangInit.getMStringPanjangHari());
                mTextViewCivilTwilightBegin.setText(mDbWaktuTTSekarangInit.getMStringCivilTwilightBegin());
                mTextViewCivilTwilightEnd.setText(mDbWaktuTTSekarangInit.getMStringCivilTwilightEnd());
                mTextViewNauticalBegin.setText(mDbWaktuTTSekarangInit.getMStringNauticalTwilightBegin());
                mTextViewNauticalEnd.setText(mDbWaktuTTSekarangInit.getMStringNauticalTwilightEnd());
                mTextViewAstronomiStart.setText(mDbWaktuTTSekarangInit.getMStringAstronomicalTwilightBegin());
                mTextViewAstronomiEnd.setText(mDbWaktuTTSekarangInit.getMStringAstronomicalTwilightEnd());
                return true;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull Boolean aBoolean) {
                        // The card is shown only after every view has been filled without error.
                        mCardViewHasilCek.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Fills the views the same way as setelHasilDatabaseInit but keeps the record in its own
     * field. The record from the first lookup therefore stays unchanged.
     */
    @Override
    public void setelHasilDatabaseRefresh(DbWaktuTTSekarang dbWaktuTTSekarangRefresh) {
        mDbWaktuTTSekarangRefresh = dbWaktuTTSekarangRefresh;
        mCompositeDisposable.add(Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                mTextViewTanggalPengecekanHasil.setText(mDbWaktuTTSekarangRefresh.getMStringTanggalSimpan());
                mTextViewWaktuTerbit.setText(mDbWaktuTTSekarangRefresh.getMStringWaktuTerbit());
                mTextViewWaktuTerbenam.setText(mDbWaktuTTSekarangRefresh.getMStringWaktuterbenam());
                mTextViewWaktuSolarNoon.setText(mDbWaktuTTSekarangRefresh.getMStringWaktuSolarNoon());
                mTextViewPanjangMatahariBersinar.setText(mDbWaktuTTSekarangRefresh.getMStringPanjangHari());
                mTextViewCivilTwilightBegin.setText(mDbWaktuTTSekarangRefresh.getMStringCivilTwilightBegin());
                mTextViewCivilTwilightEnd.setText(mDbWaktuTTSekarangRefresh.getMStringCivilTwilightEnd());
                mTextViewNauticalBegin.setText(mDbWaktuTTSekarangRefresh.getMStringNauticalTwilightBegin());
                mTextViewNauticalEnd.setText(mDbWaktuTTSekarangRefresh.getMStringNauticalTwilightEnd());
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
                }));
    }

    /**
     * Handler of the check button. It starts a check only when no refresh is showing and a current
     * location exists.
     */
    @Override
    public void cekKoneksiIntenet() {
        Location locationGet = getLokasi();
        if (!isDisegarkanData) {
            if (locationGet != null) {
                // Sends the coordinates stored by the last ambilLokasiSekarang, not the location
                // just read, together with the chosen date.
                mPresenter.setLokasiKoordinat(mStringLatitude, mStringLongitude, mLongTanggalMs);
                mPresenter.cekKoneksiInternet();
            }
        }
        // The warning appears whenever no location is available, even while a refresh is showing.
        if (locationGet == null) {
            tampilPesanPeringatan(R.string.toast_gagal_lokasipengguna);
        }
    }

    @Override
    public void simpanDataRiwayat() {
        // What gets saved is decided by the presenter.
        mPresenter.simpanDataRiwayat();
    }

    @Override
    public void pindahHalamanRiwayat() {
        // Opens the history screen without extras.
        Intent intent = new Intent(this, RiwayatWaktu.class);
        startActivity(intent);
    }

    @Override
    public void getALamatKota(Location location) {
        mPresenter.getALamatKota(location);
    }

    /**
     * The argument must not be null. Text longer than one character is shown as the address.
     * Otherwise the label falls back to the coordinates, e.g. "-6.2, 106.8", and it stays
     * unchanged if no location is known yet.
     */
    @Override
    public void setAlamatKota(String stringAlamatKota) {
        if (stringAlamatKota.length() > 1) {
            mStringAlamat = stringAlamatKota;
            mTextViewAlamat.setText(mStringAlamat);
        } else {
            if (mLocationPengguna != null) {
                String stringlatitude = "" + mLocationPengguna.getLatitude();
                String stringlongitude = "" + mLocationPengguna.getLongitude();
                String lokasi = stringlatitude + ", " + stringlongitude;
                mTextViewAlamat.setText(lokasi);
            }
        }
    }

    @Override
    public void tampilDialogTentangAplikasi() {
        // Shows the about dialog under the fragment tag "tentang_aplikasi" through the same
        // callable pattern. A failure is only printed.
        mCompositeDisposable.add(Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                DialogTentangAplikasi dialogTentangAplikasi = new DialogTentangAplikasi();
                FragmentManager fragmentManager = getSupportFragmentManager();
                dialogTentangAplikasi.show(fragmentManager, "tentang_aplikasi");
                return true;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull Boolean aBoolean) {}
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * The flag is set before show or dismiss, so it changes even when that call throws. Such an
     * exception is caught and printed.
     */
    @Override
    public void tampilProsesDisegarkan(boolean isSegarkan) {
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

    /**
     * Shows the string resource as a short toast. Any exception from building or showing it is
     * caught and printed.
     */
    @Override
    public void tampilPesanPeringatan(int resID) {
        try {
            Toast.makeText(this, resID, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
