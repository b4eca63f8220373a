/*
 * Shows a saved record in a detail dialog. susunDataDialog parses a JSON string into a
 * DbWaktuTTSimpan on the single scheduler and hands it to the view on the main thread.
 * susunDataLokasiPengguna then turns that record's latitude and longitude into an address text on
 * the io scheduler. Both jobs go into one CompositeDisposable, so initSubscriber must run before
 * either, and hentikanSubscriber cancels any that are still pending. susunDataLokasiPengguna reads
 * the record stored by a successful susunDataDialog.
 */
package ixdalor.waktuterbiterbenam.presenters;

import android.content.Context;
import android.location.Location;

import com.google.gson.Gson;

import ixdalor.waktuterbiterbenam.R;
import ixdalor.waktuterbiterbenam.contractview.DialogDetilContract;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpan;
import ixdalor.waktuterbiterbenam.internets.GsonSingleton;
import ixdalor.waktuterbiterbenam.parsers.GeocoderParser;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class DialogDetilPresenter implements DialogDetilContract.Presenter {

	private Context mContext;
	private DialogDetilContract.View mView;
	private CompositeDisposable mCompositeDisposable;
	private DbWaktuTTSimpan mDbWaktuTTSimpan;
	private GeocoderParser mGeocoderParser;
	private String mStringJson = "";
	/**
	 * The coordinate texts start as "0" and are kept in fields so the error path can still show
	 * them.
	 */
	private String mStringLatitude = "0";
	private String mStringLongitude = "0";
	
	public DialogDetilPresenter(Context context, DialogDetilContract.View view){

		mContext = context;
		mView = view;
	}

	@Override
	public void initSubscriber(){

		// A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
		// made after hentikanSubscriber; a live one is kept as it is.
		if(mCompositeDisposable == null){
			mCompositeDisposable = new CompositeDisposable();
		}else if(mCompositeDisposable.isDisposed()){
			mCompositeDisposable = new CompositeDisposable();
		}

		// The geocoder parser is created once and reused across later initSubscriber calls.
		if(mGeocoderParser == null){
			mGeocoderParser = new GeocoderParser(mContext);
		}
	}

	@Override
	public void hentikanSubscriber(){

		// initSubscriber must have run first, because mCompositeDisposable stays null until then.
		mCompositeDisposable.dispose();
	}

	@Override
	public void susunDataDialog(String stringJson){

		// Stored in a field because the callable reads it only when subscribed, on the single
		// scheduler thread.
		mStringJson = stringJson;
	
		final Single<DbWaktuTTSimpan> simpanSingle = Single.fromCallable(new Callable<DbWaktuTTSimpan>() {
			@Override            
			public DbWaktuTTSimpan call() throws Exception {

				Gson gson = GsonSingleton.getInstance().getGson();
				DbWaktuTTSimpan dbWaktuTTSimpan = gson.fromJson(mStringJson, DbWaktuTTSimpan.class);

				return dbWaktuTTSimpan;
			}
		});

		mCompositeDisposable.add(simpanSingle
		.subscribeOn(Schedulers.single())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeWith(new DisposableSingleObserver<DbWaktuTTSimpan>() {

			@Override
			public void onSuccess(@NonNull DbWaktuTTSimpan dbWaktuTTSimpan) {

				// The parsed record is kept so that susunDataLokasiPengguna can read its
				// coordinates later.
				mDbWaktuTTSimpan = dbWaktuTTSimpan;
				setelDataDialog();
			}

			@Override
			public void onError(@NonNull Throwable e) {

				e.printStackTrace();
				// A parse failure shows a toast instead of filling the dialog.
				tampilToast(R.string.toast_gagal_detil_halaman);
			}
		}));
	}

	@Override
	public void setelDataDialog(){

		mView.setelDataDialog(mDbWaktuTTSimpan);
	}

	@Override
	public void susunDataLokasiPengguna(){

		mCompositeDisposable.add(Single.fromCallable(new Callable<String>() {
			@Override
			public String call() throws Exception {

				// The fields are set before parsing so onError can display them. If
				// mDbWaktuTTSimpan is still null, this line throws, and onError shows whatever the
				// fields held, which is "0, 0" the first time.
				mStringLatitude = mDbWaktuTTSimpan.getMStringLatitude();
				mStringLongitude = mDbWaktuTTSimpan.getMStringLongitude();

				// Double.valueOf throws NumberFormatException on non-numeric text, which sends
				// control to onError with the raw strings.
				double doubleLatitude = Double.valueOf(mStringLatitude);
				double doubleLongitude = Double.valueOf(mStringLongitude);

				Location location = new Location("");
				location.setLatitude(doubleLatitude);
				location.setLongitude(doubleLongitude);

				String alamatTampil ="";
				String alamatParser = mGeocoderParser.getGeocoderAlamat(location);

				// The geocoder address is used only when it is longer than one character.
				// Otherwise "-6.2" and "106.8", for example, become "-6.2, 106.8".
				if(alamatParser != null && alamatParser.length() > 1){

					alamatTampil = alamatParser;
				}else{

					alamatTampil = mStringLatitude +", "+ mStringLongitude;
				}
											
				return alamatTampil;
			}
		}).subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeWith(new DisposableSingleObserver<String>() {
			@Override
			public void onSuccess(@NonNull String s) {

				mView.setelDataLokasiPengguna(s);
			}

			@Override
			public void onError(@NonNull Throwable e) {
				
				e.printStackTrace();

				// Even on failure the view still receives a location text built from the
				// coordinate fields.
				String alamatTampil = mStringLatitude +", "+ mStringLongitude;
				mView.setelDataLokasiPengguna(alamatTampil);
			}
		}));
	}

	@Override
	public void tampilToast(int resID){

		mView.tampilToast(resID);
	}
}
