/*
 * Drives the history screen. Loading and deleting records is delegated to a RepoRiwayatData built
 * with this presenter, and setelDataRiwayat passes a list on to the view. Choosing a record
 * serializes it to JSON on the single scheduler, then asks the view on the main thread to open the
 * detail dialog with that string. initSubscriber must run before any other call because it creates
 * both the disposable container and the repository, and hentikanSubscriber stops both.
 */
package ixdalor.waktuterbiterbenam.presenters;

import android.content.Context;

import com.google.gson.Gson;

import ixdalor.waktuterbiterbenam.R;
import ixdalor.waktuterbiterbenam.contractview.RiwayatContract;
import ixdalor.waktuterbiterbenam.databases.RepoRiwayatData;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpan;
import ixdalor.waktuterbiterbenam.internets.GsonSingleton;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RiwayatPresenter implements RiwayatContract.Presenter {

	private Context mContext;
	private RiwayatContract.View mView;
	private CompositeDisposable mCompositeDisposable;
	private List<DbWaktuTTSimpan> mDbWaktuTTSimpanList;
	private DbWaktuTTSimpan mDbWaktuTTSimpanDetil;
	private DbWaktuTTSimpan mDbWaktuTTSimpanHapus;
	private String mStringJsonDetil;
	private RepoRiwayatData mRepoRiwayatData;

	public RiwayatPresenter(RiwayatContract.View view, Context context){

		mView = view;
		mContext = context;
	}

	@Override
	public void initSubscriber(){

		// A disposed CompositeDisposable disposes anything added afterwards, so a new one replaces
		// it after hentikanSubscriber.
		if(mCompositeDisposable == null){

			mCompositeDisposable = new CompositeDisposable();
		}else if(mCompositeDisposable.isDisposed()){

			mCompositeDisposable = new CompositeDisposable();
		}

		if(mRepoRiwayatData == null){
			
			// The repository is created once and given this presenter. initDaoSubscriber runs on
			// every initSubscriber call, so the repository's subscriptions restart after
			// hentikanSubscriber.
			mRepoRiwayatData = new RepoRiwayatData(this, mContext);
		}

		mRepoRiwayatData.initDaoSubscriber();
	}

	@Override
	public void hentikanSubscriber(){

		// This stops both the presenter's own pending jobs and the repository's subscriptions.
		mCompositeDisposable.dispose();
		mRepoRiwayatData.hentikanSubscriberDao();
	}

	@Override
	public void ambilDataRiwayat(){

		mRepoRiwayatData.ambilDataRiwayat();
	}

	@Override
	public void setelDataRiwayat(List<DbWaktuTTSimpan> dbWaktuTTSimpanList){

		// A null or empty list is replaced by a new empty ArrayList, so the view always receives a
		// non-null list.
		if(dbWaktuTTSimpanList != null && !dbWaktuTTSimpanList.isEmpty()){
			
			mDbWaktuTTSimpanList = dbWaktuTTSimpanList;
		}else{

			mDbWaktuTTSimpanList = new ArrayList<>();
		}

		mView.setelDataRiwayat(mDbWaktuTTSimpanList);
	}

	@Override
	public void hapusSatuData(DbWaktuTTSimpan dbWaktuTTSimpan){

		// The record is kept in a field before being handed to the repository for deletion.
		mDbWaktuTTSimpanHapus = dbWaktuTTSimpan;
		mRepoRiwayatData.hapusSatuData(mDbWaktuTTSimpanHapus);
	}

	@Override
	public void hapusSemuaData(){

		mRepoRiwayatData.hapusSemuaData();
	}

	@Override
	public void susunDialogDetil(DbWaktuTTSimpan dbWaktuTTSimpanPilih){

		// Stored in a field because the callable reads it later, on the single scheduler thread.
		mDbWaktuTTSimpanDetil = dbWaktuTTSimpanPilih;

		final Single<String> stringSingle = Single.fromCallable(new Callable<String>() {
			@Override
			public String call() throws Exception {

				Gson gson = GsonSingleton.getInstance().getGson();
				String stringjson = gson.toJson(mDbWaktuTTSimpanDetil);
				// trim removes any leading or trailing whitespace from the serialized text.
				stringjson = stringjson.trim();	
						
				return stringjson;
			}
		});

		mCompositeDisposable.add(stringSingle
		.subscribeOn(Schedulers.single())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeWith(new DisposableSingleObserver<String>() {

			@Override
			public void onSuccess(@NonNull String s) {

				// The JSON is kept in a field so tampilDialogDetil can pass it to the view.
				mStringJsonDetil = s;
				tampilDialogDetil();
			}

			@Override
			public void onError(@NonNull Throwable e) {
				
				e.printStackTrace();
				// A serialization failure shows a toast instead of opening the dialog.
				tampilToast(R.string.toast_gagal_detil_halaman);
			}
		}));
	}

	@Override
	public void tampilDialogDetil(){

		mView.tampilDialogDetilRiwayat(mStringJsonDetil);
	}

	@Override
	public void tampilToast(int resID){

		mView.tampilToast(resID);
	}
}
