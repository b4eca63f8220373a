/*
 * Shows one saved sun-time record in a bottom sheet and acts as the view side of
 * DialogDetilPresenter. onViewCreated builds the listeners, reads the JSON string from the
 * arguments, creates the presenter and handler, then sets up the toolbar. Each onStart starts the
 * presenter's subscriber and, 450 ms later, asks the presenter to build the record from that
 * string. setelDataDialog fills every text view from a record and then calls the presenter's
 * susunDataLokasiPengguna, and setelDataLokasiPengguna writes a location text over the
 * coordinates. onStop stops the subscriber, drops the pending delayed call and disposes the shared
 * CompositeDisposable.
 */
package ixdalor.waktuterbiterbenam.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ixdalor.waktuterbiterbenam.Konstans;
import ixdalor.waktuterbiterbenam.R;
import ixdalor.waktuterbiterbenam.aktivitas.RiwayatWaktu;
import ixdalor.waktuterbiterbenam.contractview.DialogDetilContract;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpan;
import ixdalor.waktuterbiterbenam.presenters.DialogDetilPresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.Callable;

public class DialogDetilWaktu extends BottomSheetDialogFragment
        implements DialogDetilContract.View {

    /*
    * Deklarasi objek
    * */
    private DialogDetilPresenter mPresenter;
    /**
     * Set in initDataAwal by casting the host activity, so the hosting activity must be a
     * RiwayatWaktu or that cast throws ClassCastException.
     */
    private RiwayatWaktu mRiwayatWaktu;
    /**
     * Record last passed to setelDataDialog; the callable there reads this field rather than the
     * parameter.
     */
    private DbWaktuTTSimpan mDbWaktuTTSimpan;
    private Unbinder mUnbinder;
    /**
     * Holds the subscription made in setelDataDialog so onStop can cancel it.
     */
    private CompositeDisposable mCompositeDisposable;
    private Handler mHandler;
    /**
     * Posted by onStart and removed by onStop, so the delayed build runs at most once per start
     * and never after a stop.
     */
    private Runnable mRunnableJedaInit;
    /*
    * Deklarasi objek listener
    * */
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener;

    /*
    * Bind Views
    * */
    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.teks_hasil_waktutanggalcek) TextView mTextViewTanggalWaktuTerbit;
    @BindView(R.id.teks_posisi_lokasi_cek) TextView mTextViewLokasiCekWaktu;

    @BindView(R.id.teks_hasil_waktu_terbit) TextView mTextViewWaktuTerbit;
    @BindView(R.id.teks_hasil_waktu_matahari_terbenam) TextView mTextViewWaktuTerbenam;
    @BindView(R.id.teks_hasil_waktu_solarnoon) TextView mTextViewWaktuSolarNoon;
    @BindView(R.id.teks_hasil_waktu_matahari_bersinar) TextView mTextViewPanjangMatahariBersinar;

    @BindView(R.id.teks_hasil_civil_twilight_begin) TextView mTextViewCivilTwilightStart;
    @BindView(R.id.teks_hasil_civil_twilight_end) TextView mTextViewCivilTwilightEnd;
    @BindView(R.id.teks_hasil_nautical_twilight_begin) TextView mTextViewNauticalTwilightStart;
    @BindView(R.id.teks_hasil_nautical_twilight_end) TextView mTextViewNauticalTwilightEnd;
    @BindView(R.id.teks_hasil_astronomi_twilight_begin) TextView mTextViewAstronomiTwilightStart;
    @BindView(R.id.teks_hasil_astronomi_twilight_end) TextView mTextViewAstronomiTwilightEnd;

    /*
    * Layout XML
    * */
    @Nullable @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_detil_waktu, container, false);
        // The Unbinder is kept for onDestroyView; every bound view field is null until this call.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initListener makes the menu listener that initTampilan attaches, and
        // initDataAwal creates the presenter and handler that onStart, which runs after this
        // method, relies on.
        initListener();
        initDataAwal();
        initTampilan();
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStop leaves the container disposed, and a disposed CompositeDisposable disposes
        // anything added later at once, so a new one is made on first start and after each stop.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        } else {
            if (mCompositeDisposable.isDisposed()) {
                mCompositeDisposable = new CompositeDisposable();
            }
        }
        //Inisialisasi subscriber
        mPresenter.initSubscriber();
        //Menyusun data dialog setelah jeda
        mHandler.postDelayed(mRunnableJedaInit, 450);
    }

    @Override
    public void onStop() {
        super.onStop();
        //Menghentikan subscriber
        mPresenter.hentikanSubscriber();
        // onStart posts the delayed filling again.
        mHandler.removeCallbacks(mRunnableJedaInit);
        // Cancels a setelDataDialog subscription that has not yet delivered, so its onSuccess or
        // onError won't run after stop.
        mCompositeDisposable.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this all view fields are null, so nothing may touch them until onCreateView binds
        // a new view.
        mUnbinder.unbind();
    }

    @Override
    public void initDataAwal() {
        // The fragment must be created with an arguments Bundle; if the key is missing, getString
        // gives null and that null is what the presenter later receives.
        mStringJsonData = getArguments().getString(Konstans.TAG_INTENT_JSON_STRINGDATA);
        mPresenter = new DialogDetilPresenter(getContext(), this);
        // Made on the main thread here, so the delayed runnable also runs on the main thread.
        mHandler = new Handler();
        mRiwayatWaktu = (RiwayatWaktu) getActivity();
    }

    @Override
    public void initListener() {

        mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int idItem = item.getItemId();
                switch (idItem) {
                    case R.id.menu_tutup_dialog:
                        try {
                            // Any exception from getting or dismissing the dialog is only printed;
                            // returning true marks the item as handled.
                            getDialog().dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    case R.id.menu_hapus_satu:
                        // The activity call comes before the dismiss, so it runs even if
                        // dismissing fails.
                        mRiwayatWaktu.tampilDialogHapusSatu();
                        try {
                            getDialog().dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    default:
                        // Returning false leaves any other item unhandled here.
                        return false;

                }
            }
        };

        mRunnableJedaInit = new Runnable() {
            @Override
            public void run() {
                susunDataDialog();
            }
        };
    }

    @Override
    public void initTampilan() {
        mToolbar.setTitle(R.string.teks_judul_dialog_detil);
        mToolbar.inflateMenu(R.menu.menu_detil_waktu);
        mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
    }

    /**
     * Starts empty and is replaced in initDataAwal, before onStart can post the delayed build that
     * reads it.
     */
    private String mStringJsonData = "";

    @Override
    public void susunDataDialog() {
        // Reached through mRunnableJedaInit, 450 ms after each onStart.
        mPresenter.susunDataDialog(mStringJsonData);
    }

    @Override
    public void setelDataDialog(final DbWaktuTTSimpan dbWaktuTTSimpan) {
        mDbWaktuTTSimpan = dbWaktuTTSimpan;
        // With no subscribeOn, the callable runs on the thread that calls setelDataDialog, at the
        // moment subscribeWith subscribes; observeOn only moves onSuccess and onError to the main
        // thread.
        Single<Boolean> susunDataTampilan = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                //inisialisasi variabel
                String stringLatitude = mDbWaktuTTSimpan.getMStringLatitude();
                String stringLongitude = mDbWaktuTTSimpan.getMStringLongitude();
                // For example latitude "-6.2" and longitude "106.8" give "-6.2, 106.8"; a null
                // part appears as the text null.
                String stringAlamatLokasi = stringLatitude +", "+ stringLongitude;

                mTextViewTanggalWaktuTerbit.setText(mDbWaktuTTSimpan.getMStringTanggalSimpan());
                mTextViewWaktuTerbit.setText(mDbWaktuTTSimpan.getMStringWaktuTerbit());
                mTextViewWaktuTerbenam.setText(mDbWaktuTTSimpan.getMStringWaktuterbenam());
                mTextViewWaktuSolarNoon.setText(mDbWaktuTTSimpan.getMStringWaktuSolarNoon());
                mTextViewPanjangMatahariBersinar.setText(mDbWaktuTTSimpan.getMStringPanjangHari());
                mTextViewCivilTwilightStart.setText(mDbWaktuTTSimpan.getMStringCivilTwilightBegin());
                mTextViewCivilTwilightEnd.setText(mDbWaktuTTSimpan.getMStringCivilTwilightEnd());
                mTextViewNauticalTwilightStart.setText(mDbWaktuTTSimpan.getMStringNauticalTwilightBegin());
                mTextViewNauticalTwilightEnd.setText(mDbWaktuTTSimpan.getMStringNauticalTwilightEnd());
                mTextViewAstronomiTwilightStart.setText(mDbWaktuTTSimpan.getMStringAstronomicalTwilightBegin());
                mTextViewAstronomiTwilightEnd.setText(mDbWaktuTTSimpan.getMStringAstronomicalTwilightEnd());
                // This coordinate text stays until setelDataLokasiPengguna writes over it.
                mTextViewLokasiCekWaktu.setText(stringAlamatLokasi);

                // The value itself is unused; success only means every setText finished without
                // throwing.
                return true;
            }
        });

        mCompositeDisposable.add(susunDataTampilan
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                        // The location text is asked for only after all fields are filled.
                        mPresenter.susunDataLokasiPengguna();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Anything thrown inside the callable lands here and is reported with a
                        // toast instead of the location step.
                        e.printStackTrace();
                        tampilToast(R.string.toast_gagal_detil_halaman);
                    }
                }));

    }

    @Override
    public void setelDataLokasiPengguna(String stringLokasiAlamat) {
        mTextViewLokasiCekWaktu.setText(stringLokasiAlamat);
    }

    @Override
    public void tampilToast(int idPesan) {
        try {
            // Any failure to show the toast, such as having no context, is only printed.
            Toast.makeText(getContext(), idPesan, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
