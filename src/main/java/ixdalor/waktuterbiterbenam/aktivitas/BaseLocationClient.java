/*
 * Base activity that gets the device location through Google Play services' fused provider and
 * passes each fix to one registered listener. A subclass calls initDataAwalLokasi and
 * initListenerLokasi first, then cekPermissionLokasiGPSTrack, which checks the permission, then
 * the device location settings, then internet and network status, reads the last known fix and
 * starts periodic updates, each going through setLokasi. cekPermissionLokasiGPSOnly is a shorter
 * path that only checks the permission and posts an EventBus code when it is held. Permission and
 * settings prompts come back through onPermissionsGranted, onPermissionsDenied and
 * onActivityResult, which re-enter the same checks, while settings or status failures show the
 * failed-location dialog.
 */
package ixdalor.waktuterbiterbenam.aktivitas;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import ixdalor.waktuterbiterbenam.Konstans;
import ixdalor.waktuterbiterbenam.R;
import ixdalor.waktuterbiterbenam.contractview.BaseLocationClientContract;
import ixdalor.waktuterbiterbenam.dialogs.DialogGagalGpsLokasi;
import ixdalor.waktuterbiterbenam.models.MessageBusAktAkt;
import ixdalor.waktuterbiterbenam.utils.CekGPSNet;
import ixdalor.waktuterbiterbenam.utils.GoogleLocationAPIClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base class untuk menerapkan lokasi ini.
 * Terdapat pengecekan status lokasi, pengecekan izin, dan pengecekan lokasi terakhir user.
 * Apabila lokasi tidak ok/ gagal, maka tampilkan dialog lokasi gagal.
 */

public class BaseLocationClient extends AppCompatActivity
    implements BaseLocationClientContract, EasyPermissions.PermissionCallbacks {

  /**
   * These clients and requests stay null until initDataAwalLokasi runs, and the settings check and
   * update requests dereference them, so that method must be called first.
   */
  private FusedLocationProviderClient mFusedLocationProviderClient;
  private SettingsClient mSettingsClient;
  private LocationRequest mLocationRequestGPSTrack;
  private LocationSettingsRequest mLocationSettingsRequest;
  /**
   * Built by initListenerLokasi; the same instance goes to requestLocationUpdates and
   * removeLocationUpdates, and removal matches by instance, so replacing it while updates run
   * would leave the old updates active.
   */
  private LocationCallback mLocationCallback;
  private Location mLocationSaya; // menyimpan posisi lokasi user saat ini

  /**
   * Filled by cekStatusGPSAktif; isInternet is also refreshed on every fix through setLokasi.
   */
  private boolean isInternet = false;
  private boolean isNetworkNyala = false;
  private boolean isGPSNyala = false;
  private boolean isNetworkGPS = false;
  private CekGPSNet cekGpsNet = null;

  /**
   * Cleared on denial or a missing permission; while false, fixes from mLocationCallback are
   * dropped.
   */
  private boolean isPermissionLokasiOK = false;

  /**
   * Holds the Rx subscriptions that start updates and show the dialog; onStop disposes it, and a
   * disposed CompositeDisposable disposes anything added later, so it is recreated here and in
   * onStart.
   */
  private CompositeDisposable mCompositeDisposable;

  private OnLocationUpdatesListener mOnLocationUpdatesListener;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (mCompositeDisposable == null) {
      mCompositeDisposable = new CompositeDisposable();
    } else if (mCompositeDisposable.isDisposed()) {
      mCompositeDisposable = new CompositeDisposable();
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // Recreated after a stop so work queued on return to the screen is not disposed at once.
    if (mCompositeDisposable == null) {
      mCompositeDisposable = new CompositeDisposable();
    } else if (mCompositeDisposable.isDisposed()) {
      mCompositeDisposable = new CompositeDisposable();
    }
  }

  @Override protected void onStop() {
    super.onStop();
    // Only cancels pending subscriptions; location updates already requested keep running until
    // stopGPSTrackLokasi removes them.
    mCompositeDisposable.dispose();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Resumes the flow that asked, picked by request code: LOCATION_TRACK reruns the full chain,
   * PERMISILOKASI the permission-only check, which now finds the permission held and moves on.
   */
  @Override public void onPermissionsGranted(int requestCode, List<String> perms) {
    isPermissionLokasiOK = true;
    if (requestCode == Konstans.REQUEST_CODE_LOCATION_TRACK) {
      cekPermissionLokasiGPSTrack();
    }
    if (requestCode == Konstans.REQUEST_CODE_PERMISILOKASI) {
      cekPermissionLokasiGPSOnly();
    }
  }

  /**
   * Both codes show the toast; only a permanent denial opens an AppSettingsDialog carrying the
   * same request code, so the return from the system settings screen lands in onActivityResult
   * under that code.
   */
  @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
    isPermissionLokasiOK = false;
    Toast.makeText(this, R.string.teks_isimintalokasi, Toast.LENGTH_LONG).show();
    if (requestCode == Konstans.REQUEST_CODE_PERMISILOKASI) {
      try {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
          AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
          builder.setTitle(getResources().getString(R.string.toast_permisi_setelan_perangkat));
          builder.setPositiveButton(getResources().getString(R.string.teks_setelan_perangkat));
          builder.setNegativeButton(getResources().getString(R.string.teks_batal));
          builder.setRationale(R.string.teks_isimintalokasi);
          builder.setRequestCode(Konstans.REQUEST_CODE_PERMISILOKASI);
          AppSettingsDialog appSettingsDialog = builder.build();
          appSettingsDialog.show();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    try {
      if (requestCode == Konstans.REQUEST_CODE_LOCATION_TRACK && EasyPermissions
              .somePermissionPermanentlyDenied(this, perms)) {
        AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.toast_permisi_setelan_perangkat));
        builder.setRationale(R.string.teks_isimintalokasi);
        builder.setPositiveButton(getResources().getString(R.string.teks_setelan_perangkat));
        builder.setNegativeButton(getResources().getString(R.string.teks_batal));
        builder.setRequestCode(Konstans.REQUEST_CODE_LOCATION_TRACK);
        AppSettingsDialog appSettingsDialog = builder.build();
        appSettingsDialog.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Hands the raw result to EasyPermissions, which calls onPermissionsGranted or
    // onPermissionsDenied above through this activity's PermissionCallbacks.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  /**
   * REQUEST_CHECK_SETTINGS returns from the resolution dialog started in cekSetelanGPSPerangkat:
   * OK reruns the chain, cancel shows the failed dialog, other result codes do nothing. The other
   * two codes return from the app settings screen and recheck the permission, since the user may
   * have changed it there.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case Konstans.REQUEST_CHECK_SETTINGS:
        switch (resultCode) {
          case Activity.RESULT_OK:
            cekPermissionLokasiGPSTrack();
            break;
          case Activity.RESULT_CANCELED:
            tampilDialogLokasiGagal();
            break;
        }
        break;
      case Konstans.REQUEST_CODE_LOCATION_TRACK:
        cekPermissionLokasiGPSTrack();
        break;
      case Konstans.REQUEST_CODE_PERMISILOKASI:
        cekPermissionLokasiGPSOnly();
        break;
    }
  }

  /**
   * Builds the settings request from the same GPS request that aktifkanGPSTrackLokasi later
   * registers, so checkLocationSettings tests exactly what will be asked for; setAlwaysShow(true)
   * marks location as required for the resolution dialog.
   */
  @Override public void initDataAwalLokasi() {
    mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
    mSettingsClient = LocationServices.getSettingsClient(this);

    mLocationRequestGPSTrack = GoogleLocationAPIClient.getLocationGPSReq();

    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
    builder.addLocationRequest(mLocationRequestGPSTrack);
    builder.setAlwaysShow(true);
    mLocationSettingsRequest = builder.build();
  }

  @Override public void initListenerLokasi() {
    mLocationCallback = new LocationCallback() {
      @Override public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        Location location = locationResult.getLastLocation();
        // Each batch reports only its newest fix, and that fix is skipped if null or if the
        // permission flag was cleared by a later denial.
        if (location != null && isPermissionLokasiOK) {
          setLokasi(location);
        }
      }
    };
  }

  /**
   * Permission-only path: no settings check and no location request, just KODE_IJINLOKASIOK on the
   * default EventBus when the permission is held; otherwise it asks with code PERMISILOKASI and
   * continues in onPermissionsGranted or onActivityResult.
   */
  @Override public void cekPermissionLokasiGPSOnly() {
    if (EasyPermissions.hasPermissions(this, Konstans.LOCATION_PERMISSIONS)) {
      isPermissionLokasiOK = true;
      kirimPesanBusLokasiJalan(Konstans.KODE_IJINLOKASIOK);
    } else {
      isPermissionLokasiOK = false;
      EasyPermissions.requestPermissions(this, getResources().getString(R.string.teks_isimintalokasi),
          Konstans.REQUEST_CODE_PERMISILOKASI,
          Konstans.LOCATION_PERMISSIONS);
    }
  }

  /**
   * Entry of the tracking chain; without the permission it asks with LOCATION_TRACK and the chain
   * restarts from here when the answer returns.
   */
  @Override public void cekPermissionLokasiGPSTrack() {
    if (EasyPermissions.hasPermissions(this, Konstans.LOCATION_PERMISSIONS)) {
      isPermissionLokasiOK = true;
      cekSetelanGPSPerangkat();
    } else {
      isPermissionLokasiOK = false;
      EasyPermissions.requestPermissions(this,
          getResources().getString(R.string.teks_isimintalokasi),
          Konstans.REQUEST_CODE_LOCATION_TRACK,
          Konstans.LOCATION_PERMISSIONS);
    }
  }

  @Override public void cekSetelanGPSPerangkat() {
    mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
        .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
          @Override public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
            cekStatusGPSAktif();
          }
        })
        .addOnFailureListener(this, new OnFailureListener() {
          @Override public void onFailure(@NonNull Exception e) {
            // apabila failed
            e.printStackTrace();
            // RESOLUTION_REQUIRED launches Play services' dialog to turn location on, answered in
            // onActivityResult under REQUEST_CHECK_SETTINGS; SETTINGS_CHANGE_UNAVAILABLE means
            // only the system settings can fix it, so a toast and the failed dialog follow; other
            // codes end the chain here.
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
              case CommonStatusCodes.RESOLUTION_REQUIRED:
                try {
                  ResolvableApiException rae = (ResolvableApiException) e;
                  rae.startResolutionForResult(
                      BaseLocationClient.this, Konstans.REQUEST_CHECK_SETTINGS);
                } catch (Exception ex) {
                  // ignore
                }
                break;
              case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage =
                    "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                Toast.makeText(BaseLocationClient.this, errorMessage, Toast.LENGTH_LONG).show();
                tampilDialogLokasiGagal();
                break;
            }
          }
        });
  }

  @Override public void cekStatusGPSAktif() {
    cekGpsNet = new CekGPSNet(this);
    isInternet = cekGpsNet.cekStatusInternet();
    isNetworkNyala = cekGpsNet.cekStatusNetworkGSM();
    isGPSNyala = cekGpsNet.cekStatusGPS();
    isNetworkGPS = cekGpsNet.cekStatusNetwork();

    // syarat cekLokasiTerakhir : internet atau sinyal GSM ada, dan lokasi network aktif
    if ((isInternet && isNetworkGPS) || (isNetworkNyala && isNetworkGPS)) {
      cekLokasiTerakhir();
    }

    // jika tidak ada internet dan tidak ada sinyal GSM, atau lokasi network mati,
    // akan tampil dialog lokasi gagal
    if ((!isInternet && !isNetworkNyala) || !isNetworkGPS) {
      tampilDialogLokasiGagal();
    }
  }

  /**
   * Refreshes the shared isInternet flag on every fix, so isInternet() reflects the state at the
   * latest location.
   */
  @Override public void cekStatusInternet() {
    CekGPSNet cekGPSNet = new CekGPSNet(this);
    isInternet = cekGPSNet.cekStatusInternet();
    setInternet(isInternet);
  }

  @Override public void cekLokasiTerakhir() {

    if (ActivityCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
    }

    // Updates start in every outcome of the read, success, failure or null result, so a missing
    // cached fix only delays the first report until an update arrives.
    mFusedLocationProviderClient.getLastLocation()
        .addOnCompleteListener(new OnCompleteListener<Location>() {
          @Override public void onComplete(@NonNull Task<Location> task) {

            if (task.isSuccessful() && task.getResult() != null) {
              Location location = task.getResult();
              setLokasi(location);
            }

            aktifkanGPSTrackLokasi();
          }
        });
  }

  @Override public void aktifkanGPSTrackLokasi() {
    // With no subscribeOn, call() runs at once on the calling thread during subscribeWith, so
    // Looper.myLooper() is that thread's looper and observeOn only moves onSuccess and onError to
    // the main thread.
    Single<Boolean> booleanSingle = Single.fromCallable(new Callable<Boolean>() {
      @Override public Boolean call() throws Exception {

        if (ActivityCompat.checkSelfPermission(BaseLocationClient.this,
            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(BaseLocationClient.this,
            Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
        }

        // An exception thrown here is caught by fromCallable and arrives in onError below, which
        // shows the failed dialog.
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequestGPSTrack,
            mLocationCallback, Looper.myLooper());
        return true;
      }
    });

    mCompositeDisposable.add(
        booleanSingle.observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<Boolean>() {
              @Override public void onSuccess(@io.reactivex.annotations.NonNull Boolean aBoolean) {
              }

              @Override public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                e.printStackTrace();
                tampilDialogLokasiGagal();
              }
            })
    );
  }

  @Override public void stopGPSTrackLokasi() {
    try {
      // Removal matches the callback registered in aktifkanGPSTrackLokasi; an exception, such as
      // the client still being null before initDataAwalLokasi, is only logged.
      mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback)
          .addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override public void onComplete(@NonNull Task<Void> task) {
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A null argument keeps the previous fix, and the listener always receives the stored value,
   * which is null until a first fix arrives.
   */
  @Override public void setLokasi(Location location) {
    cekStatusInternet();
    if (location != null) {
      mLocationSaya = location;
    }
    if (mOnLocationUpdatesListener != null) {
      mOnLocationUpdatesListener.onLocationUpdates(mLocationSaya);
    }
  }

  @Override public Location getLokasi() {
    return mLocationSaya;
  }

  @Override public void tampilDialogLokasiGagal() {
    // Runs at once on the calling thread, since there is no subscribeOn; the dialog cannot be
    // dismissed by back or an outside tap, and a failed show, such as after the state is saved,
    // only reaches onError and is logged.
    Single<Boolean> booleanSingle = Single.fromCallable(new Callable<Boolean>() {
      @Override public Boolean call() throws Exception {
        DialogGagalGpsLokasi dialogGagalGpsLokasi = new DialogGagalGpsLokasi();
        dialogGagalGpsLokasi.setCancelable(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        dialogGagalGpsLokasi.show(fragmentManager, "dialog gagal lokasi");
        return true;
      }
    });
    mCompositeDisposable.add(
        booleanSingle.observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<Boolean>() {

              @Override public void onSuccess(@io.reactivex.annotations.NonNull Boolean aBoolean) {
              }

              @Override public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                e.printStackTrace();
              }
            })
    );
  }

  /**
   * Wraps the code in a MessageBusAktAkt and posts it on the default EventBus for its subscribers.
   */
  @Override public void kirimPesanBusLokasiJalan(int kodePesan) {
    MessageBusAktAkt messageBusAktAkt = new MessageBusAktAkt();
    messageBusAktAkt.setKode(kodePesan);
    EventBus.getDefault().post(messageBusAktAkt);
  }

  /**
   * Holds one listener only; a later call replaces it and null stops the reports.
   */
  public void setOnLocationUpdatesListener(OnLocationUpdatesListener onLocationUpdatesListener) {
    mOnLocationUpdatesListener = onLocationUpdatesListener;
  }

  public boolean isInternet() {
    return isInternet;
  }

  public void setInternet(boolean internet) {
    isInternet = internet;
  }

}
