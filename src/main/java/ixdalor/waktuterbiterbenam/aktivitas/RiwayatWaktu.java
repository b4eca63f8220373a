/*
 * Lists saved DbWaktuTTSimpan entries and sends taps and deletions through a RiwayatPresenter,
 * which calls back into the view methods here. The list is loaded 450 ms after onStart, and again
 * on later starts until setelDataRiwayat has received a result once. That result replaces the
 * adapter's data and shows or hides the delete-all menu item. Tapping a row remembers the entry
 * and asks the presenter for detail JSON, which returns through tampilDialogDetilRiwayat. Dialogs
 * and deletes are posted to a single Handler after short delays. Dialog subscriptions go into a
 * CompositeDisposable that onStart rebuilds and onStop disposes, so that field is null until the
 * first onStart.
 */
package ixdalor.waktuterbiterbenam.aktivitas;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ixdalor.waktuterbiterbenam.Konstans;
import ixdalor.waktuterbiterbenam.R;
import ixdalor.waktuterbiterbenam.adapter.CustLinearLayoutManager;
import ixdalor.waktuterbiterbenam.adapter.RecyclerRiwayatWaktu;
import ixdalor.waktuterbiterbenam.contractview.RiwayatContract;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpan;
import ixdalor.waktuterbiterbenam.dialogs.DialogDetilWaktu;
import ixdalor.waktuterbiterbenam.dialogs.DialogHapusSatu;
import ixdalor.waktuterbiterbenam.dialogs.DialogHapusSemua;
import ixdalor.waktuterbiterbenam.presenters.RiwayatPresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RiwayatWaktu extends AppCompatActivity implements RiwayatContract.View{

  private ActionBar mActionBar;
  private RecyclerRiwayatWaktu mRecyclerRiwayatWaktu;
  private RecyclerRiwayatWaktu.OnListItemClickListener mOnListItemClickListener;
  private List<DbWaktuTTSimpan> mDbWaktuTTSimpanList;
  private CustLinearLayoutManager mCustLinearLayoutManager;
  /**
   * isInitAwal becomes true only when a list is delivered, which stops onStart from reloading.
   * isDataAda drives the delete-all menu item.
   */
  private boolean isInitAwal = false, isDataAda=false;
  private CompositeDisposable mCompositeDisposable;
  private Handler mHandler;
  /**
   * Created once in initListener, so each post reuses the same instance.
   */
  private Runnable mRunnableJedaInit, mRunnableJedaHapusSatuDialog, mRunnableJedaHapusSatu,
      mRunnableJedaHapusSemuaDialog, mRunnableJedaHapusSemua;
  private RiwayatPresenter mPresenter;
  /**
   * Handoff field: tampilDialogDetilRiwayat stores the JSON here, and its callable reads it back
   * when building the dialog arguments.
   */
  private String mStringJsonDetil = "";
  private Unbinder mUnbinder;
  /**
   * The last tapped entry. The delete-one runnable passes it to the presenter, so it is null until
   * a row has been tapped.
   */
  private DbWaktuTTSimpan mDbWaktuTTSimpanPilihan;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.recylcer_list) RecyclerView mRecyclerView;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.riwayatwaktu);

    // hook keseluruahn ui
    mUnbinder = ButterKnife.bind(this);

    // action bar
    setSupportActionBar(mToolbar);
    // mToolbar was bound by ButterKnife just above, so the action bar wraps the real toolbar. The
    // assert is skipped at runtime unless assertions are enabled.
    mActionBar = getSupportActionBar();
    assert mActionBar != null;
    mActionBar.setDisplayHomeAsUpEnabled(true);
    mActionBar.setTitle(R.string.judul_halaman_riwayat);
    mActionBar.setSubtitle(R.string.judul_halaman_riwayatsub);


    // init u/ semua
    initListener();
    // initDataAwal must run before initTampilan, which uses its layout manager and list.
    // initListener must run before initTampilan too, because the adapter receives
    // mOnListItemClickListener there. Both also precede onStart, which needs mPresenter and
    // mHandler.
    initDataAwal();
    initTampilan();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // A disposed CompositeDisposable immediately disposes anything added later. The one disposed
    // in onStop is therefore replaced on every restart.
    if (mCompositeDisposable == null){
      mCompositeDisposable = new CompositeDisposable();
    }else if(mCompositeDisposable.isDisposed()){
      mCompositeDisposable = new CompositeDisposable();
    }

    // Paired with hentikanSubscriber in onStop, so the presenter's subscription lives only while
    // the screen is started.
    mPresenter.initSubscriber();

    // data riwayat diambil sekali, selama data belum pernah disetel
    if(!isInitAwal) {
      // If the screen stops before the list arrives, isInitAwal stays false and the next onStart
      // posts the load again.
      mHandler.postDelayed(mRunnableJedaInit, 450);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // The presenter is stopped first, then every dialog subscription collected since onStart is
    // disposed.
    mPresenter.hentikanSubscriber();
    mCompositeDisposable.dispose();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Delayed loads, dialogs and deletes still queued would run against a finished screen.
    mHandler.removeCallbacksAndMessages(null);
    mUnbinder.unbind();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem menuItemHapusSemua = menu.findItem(R.id.menu_hapus_semua);
    // Re-run through supportInvalidateOptionsMenu in setelDataRiwayat. A delivered list of 3
    // entries shows the item, while an empty or null list hides and disables it.
    if(isDataAda){
      menuItemHapusSemua.setVisible(true).setEnabled(true);
    }
    else {
      menuItemHapusSemua.setVisible(false).setEnabled(false);
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_riwayat, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id){
      case android.R.id.home :
        finish();
        return true;
      case R.id.menu_hapus_semua :
        // The confirmation dialog appears 250 ms later, through mRunnableJedaHapusSemuaDialog.
        tampilDialogHapusSemua();
        return true;
      default : return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void initDataAwal() {
    mCustLinearLayoutManager = new CustLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    mDbWaktuTTSimpanList = new ArrayList<>();
    mPresenter = new RiwayatPresenter(this, this);
    // Created in onCreate on the main thread, so every runnable posted to it runs on the UI
    // thread.
    mHandler = new Handler();
  }

  @Override
  public void initListener() {
    mOnListItemClickListener = new RecyclerRiwayatWaktu.OnListItemClickListener() {
      @Override
      public void onListItemClick(int posisi, DbWaktuTTSimpan dbWaktuTTSimpan) {
        // Remembered so a later delete-one request acts on this entry. The presenter answers
        // through tampilDialogDetilRiwayat.
        mDbWaktuTTSimpanPilihan = dbWaktuTTSimpan;
        mPresenter.susunDialogDetil(mDbWaktuTTSimpanPilihan);
      }
    };

    mRunnableJedaInit = new Runnable() {
      @Override
      public void run() {
        ambilDataRiwayat();
      }
    };

    mRunnableJedaHapusSatuDialog = new Runnable() {
      @Override
      public void run() {
        // Without subscribeOn the callable runs inside subscribeWith on the calling main thread.
        // The dialog is therefore shown before add() runs, and observeOn only moves the result
        // callbacks; a failed show is printed in onError.
        mCompositeDisposable.add(Single.fromCallable(new Callable<Boolean>() {
          @Override
          public Boolean call() throws Exception {
            DialogHapusSatu dialogHapusSatu = new DialogHapusSatu();
            dialogHapusSatu.setCancelable(false);
            FragmentManager fragmentManager = getSupportFragmentManager();
            dialogHapusSatu.show(fragmentManager, "dialog_hapus1");
            return true;
          }
        }).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<Boolean>() {
              @Override
              public void onSuccess(@NonNull Boolean aBoolean) {}

              @Override
              public void onError(@NonNull Throwable e) {
                e.printStackTrace();
              }
            }));
      }
    };

    mRunnableJedaHapusSatu = new Runnable() {
      @Override
      public void run() {
        // Deletes whatever entry was tapped last; no entry is passed through hapusSatuData itself.
        mPresenter.hapusSatuData(mDbWaktuTTSimpanPilihan);
      }
    };

    mRunnableJedaHapusSemuaDialog = new Runnable() {
      @Override
      public void run() {
        // Same synchronous pattern as the delete-one dialog; its tag lets the FragmentManager find
        // it.
        mCompositeDisposable.add(Single.fromCallable(new Callable<Boolean>() {
          @Override
          public Boolean call() throws Exception {
            DialogHapusSemua dialogHapusSemua = new DialogHapusSemua();
            dialogHapusSemua.setCancelable(false);
            FragmentManager fragmentManager = getSupportFragmentManager();
            dialogHapusSemua.show(fragmentManager, "dialog_hapus_semua");
            return true;
          }
        }).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<Boolean>() {
              @Override
              public void onSuccess(@NonNull Boolean aBoolean) {}

              @Override
              public void onError(@NonNull Throwable e) {
                e.printStackTrace();
              }
            }));
      }
    };

    mRunnableJedaHapusSemua = new Runnable() {
      @Override
      public void run() {
        mPresenter.hapusSemuaData();
      }
    };
  }

  @Override
  public void initTampilan() {
    // adapter
    mRecyclerRiwayatWaktu = new RecyclerRiwayatWaktu(this, mDbWaktuTTSimpanList);
    // The adapter is built with the initial empty ArrayList. Later lists reach it only through
    // setDataListBaru.
    mRecyclerRiwayatWaktu.setOnListItemClickListener(mOnListItemClickListener);

    // recylcerview
    mRecyclerView.setLayoutManager(mCustLinearLayoutManager);
    RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
    mRecyclerView.setItemAnimator(itemAnimator);
    mRecyclerView.setAdapter(mRecyclerRiwayatWaktu);
  }

  @Override
  public void ambilDataRiwayat() {
    // ambil
    mPresenter.ambilDataRiwayat();
  }

  @Override
  public void setelDataRiwayat(List<DbWaktuTTSimpan> dbWaktuTTSimpanList) {
    // Set even for an empty or null result, so a completed load of zero entries is not repeated on
    // the next onStart.
    isInitAwal = true;
    mDbWaktuTTSimpanList = dbWaktuTTSimpanList;

    // cek apa data ada
    if(mDbWaktuTTSimpanList!=null && !mDbWaktuTTSimpanList.isEmpty()){
      isDataAda = true;
    }else {
      isDataAda = false;
    }

    try{
      // Old rows are cleared before the new list is set, and the redraw runs 100 ms later. An
      // exception here is only printed, and the menu is still refreshed afterwards.
      mRecyclerRiwayatWaktu.deleteDataLama();
      mRecyclerRiwayatWaktu.setDataListBaru(mDbWaktuTTSimpanList);
      mHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          mRecyclerRiwayatWaktu.refreshRecyclerView();
        }
      }, 100);
    }catch (Exception e){
      e.printStackTrace();
    }

    // update menu
    supportInvalidateOptionsMenu();
  }

  @Override
  public void hapusSatuData() {
    // The presenter delete runs 280 ms after this call, using mDbWaktuTTSimpanPilihan as it stands
    // at that moment.
    mHandler.postDelayed(mRunnableJedaHapusSatu, 280);
  }

  @Override
  public void hapusSemuaData() {
    mHandler.postDelayed(mRunnableJedaHapusSemua, 280);
  }

  @Override
  public void tampilDialogDetilRiwayat(String stringDataJson) {
    mStringJsonDetil = stringDataJson;
    // The callable runs during subscribeWith on the calling thread, so the JSON stored just above
    // is the one bundled.
    mCompositeDisposable.add(Single.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        Bundle bundle = new Bundle();
        // DialogDetilWaktu receives the JSON under this key in its arguments.
        bundle.putString(Konstans.TAG_INTENT_JSON_STRINGDATA, mStringJsonDetil);

        DialogDetilWaktu dialogDetilWaktu = new DialogDetilWaktu();
        dialogDetilWaktu.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        dialogDetilWaktu.show(fragmentManager, "detil_dialog");

        return true;
      }
    }).observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<Boolean>() {
          @Override
          public void onSuccess(@NonNull Boolean aBoolean) {}

          @Override
          public void onError(@NonNull Throwable e) {
            e.printStackTrace();
          }
        }));
  }

  @Override
  public void tampilDialogHapusSatu() {
    mHandler.postDelayed(mRunnableJedaHapusSatuDialog, 280);
  }

  @Override
  public void tampilDialogHapusSemua() {
    // Uses a 250 ms delay, where the delete-one dialog uses 280 ms.
    mHandler.postDelayed(mRunnableJedaHapusSemuaDialog, 250);
  }

  @Override
  public void tampilToast(int resId) {
    try{
      // A failure to show the toast is printed instead of being thrown to the caller.
      Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }catch (Exception e){
      e.printStackTrace();
    }
  }
}
