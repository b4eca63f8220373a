/*
 * Base activity that gets location permission through EasyPermissions, connects a Google Play
 * services client, reads the last known and then ongoing fused location fixes, keeps the latest
 * latitude and longitude, and posts a MessageBusAktAkt code on the default EventBus at each stage.
 * Callers must run inisialisasiGoogleClientListener before inisialisasiDataAwalLokasi, because the
 * second hands the callback fields to the client and the location listener. Then they call
 * cekPermissionLokasiGPSTrack, which connects the client, or cekPermissionLokasiGPSOnly, which
 * only reports the permission. The client reference, the permission flag, the resolving flag and
 * one CompositeDisposable are shared by all callbacks, and the disposable is disposed in onStop.
 */
package ixdalor.waktuterbiterbenam.aktivitas;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import ixdalor.waktuterbiterbenam.Konstans;
import ixdalor.waktuterbiterbenam.R;
import ixdalor.waktuterbiterbenam.contractview.BaseAktLocContract;
import ixdalor.waktuterbiterbenam.dialogs.DialogGagalGpsLokasi;
import ixdalor.waktuterbiterbenam.models.MessageBusAktAkt;
import ixdalor.waktuterbiterbenam.utils.CekGPSNet;
import ixdalor.waktuterbiterbenam.utils.GoogleLocationAPIClient;
import ixdalor.waktuterbiterbenam.utils.LokasiListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BaseAktLocationServices extends AppCompatActivity implements EasyPermissions.PermissionCallbacks,
        BaseAktLocContract.BaseLocationActivity {

    /**
     * Holds every Single subscription started here, so onStop and onDestroy can cancel the pending
     * ones together.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Registered with the fused location API in aktifkanLokasiUpdate and removed again in
     * hentikanListenerLokasi.
     */
    private LokasiListener mLokasiListener;
    private GoogleApiClient mGoogleApiClient;
    /**
     * These three callback fields stay null until inisialisasiGoogleClientListener runs.
     */
    private GoogleApiClient.ConnectionCallbacks mConnectionCallbacks;
    private LokasiListener.OnLocationChangeListener mOnLocationChangeListener;
    private GoogleApiClient.OnConnectionFailedListener mOnConnectionFailedListener;
    /**
     * Latest known fix. It is set from getLastLocation on connect and from updates, but only while
     * the permission flag is true.
     */
    private Location lokasisaya;

    /**
     * Connectivity flags refreshed from CekGPSNet in cekStatusGPSJalan. cekInternet refreshes only
     * isInternet.
     */
    private boolean isInternet = false;
    private boolean isNetworkNyala = false;
    private boolean isGPSNyala = false;
    private boolean isNetworkGPS = false;

    private CekGPSNet cekGpsNet = null;

    /**
     * Stay 0 until the first non-null fix reaches getLocationUpdateAwal or
     * getLocationUpdateBerikut.
     */
    private double latitudesaya = 0;
    private double longitudesaya = 0;

    private boolean isPemissionLokasiOK = false;
    /**
     * True while a Play services resolution or error dialog is open, so repeated connection
     * failures don't start a second one.
     */
    private boolean mResolvingError = false;
    private boolean isAktivitasJalan = false;

    /**
     * Request code shared by startResolutionForResult and the Play services error dialog, so both
     * results come back to the first branch of onActivityResult.
     */
    private static final int REQUEST_RESOLVE_ERROR = 101;
    /**
     * Bundle key that carries the Play services error code to ErrorDialogFragment.
     */
    private static final String DIALOG_ERROR = "dialog_error";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null check and the disposed check make the creation idempotent.
        if (mCompositeDisposable == null){
            mCompositeDisposable = new CompositeDisposable();
        }else {
            if (mCompositeDisposable.isDisposed()){
                mCompositeDisposable = new CompositeDisposable();
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        isAktivitasJalan = true;

        // onStop disposes the composite, and a disposed CompositeDisposable disposes anything
        // added to it at once. A fresh one is needed on each start, or later Singles would be
        // cancelled as soon as they are added.
        if (mCompositeDisposable == null){
            mCompositeDisposable = new CompositeDisposable();
        }else {
            if (mCompositeDisposable.isDisposed()){
                mCompositeDisposable = new CompositeDisposable();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        isAktivitasJalan = true;

    }

    @Override
    protected void onPause() {
        super.onPause();

        isAktivitasJalan = false;
    }

    @Override
    protected void onStop() {
        super.onStop();

        isAktivitasJalan = false;

        // Cancels pending Singles when the activity leaves the screen. onStart replaces the
        // disposed instance.
        mCompositeDisposable.dispose();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        isAktivitasJalan = false;

        // Disposing an already disposed CompositeDisposable does nothing, so this call is harmless
        // after onStop.
        mCompositeDisposable.dispose();

    }

    // 40 : permintaan lokasi dengan tracking, 41 : permintaan lokasi saja
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Both request codes are tested separately. Re-running the matching check now finds the
        // permission and continues to connect the client or to post the permission-OK code.
        isPemissionLokasiOK = true;

        if (requestCode == Konstans.REQUEST_CODE_LOCATION_TRACK){
            cekPermissionLokasiGPSTrack();
        }

        if (requestCode == Konstans.REQUEST_CODE_PERMISILOKASI){
            cekPermissionLokasiGPSOnly();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        isPemissionLokasiOK = false;
        // The explanatory toast shows on every denial, whatever the request code.
        Toast.makeText(this, R.string.teks_isimintalokasi, Toast.LENGTH_LONG).show();

        if (requestCode == Konstans.REQUEST_CODE_PERMISILOKASI) {
            try {
                // Only for a permanent denial, the user is sent to the app settings screen. The
                // same request code is set, so returning from settings lands in onActivityResult,
                // which checks the permission again.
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
            if (requestCode == Konstans.REQUEST_CODE_LOCATION_TRACK){
                // Same settings dialog for the tracking flow, keyed to the tracking request code
                // so the return path resumes tracking rather than only reporting the permission.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)){

                    AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.toast_permisi_setelan_perangkat));
                    builder.setRationale(R.string.teks_isimintalokasi);
                    builder.setPositiveButton(getResources().getString(R.string.teks_setelan_perangkat));
                    builder.setNegativeButton(getResources().getString(R.string.teks_batal));
                    builder.setRequestCode(Konstans.REQUEST_CODE_LOCATION_TRACK);

                    AppSettingsDialog appSettingsDialog = builder.build();
                    appSettingsDialog.show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied with the request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_RESOLVE_ERROR){
            // The resolution has finished either way, so the guard is cleared. A reconnect follows
            // only on RESULT_OK and only if the client is idle.
            mResolvingError = false;
            if (resultCode == Activity.RESULT_OK) {
                if (!mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()){
                    mGoogleApiClient.connect();
                }
            }
        }

        if (requestCode == Konstans.REQUEST_CODE_PERMISILOKASI){
            // Returning from the settings dialog carries no grant result, so the permission is
            // checked directly before resuming.
            if (EasyPermissions.hasPermissions(this, Konstans.LOCATION_PERMISSIONS)){
                cekPermissionLokasiGPSOnly();
            }
        }

        if (requestCode == Konstans.REQUEST_CODE_LOCATION_TRACK){
            if (EasyPermissions.hasPermissions(this, Konstans.LOCATION_PERMISSIONS)){
                cekPermissionLokasiGPSTrack();
            }
        }
    }

    @Override
    public void inisialisasiDataAwalLokasi() {

        // The current callback fields are passed here. If inisialisasiGoogleClientListener hasn't
        // run yet, they are still null at this point.
        mGoogleApiClient = GoogleLocationAPIClient.getLocationClient(this, mConnectionCallbacks,
                mOnConnectionFailedListener);

        mLokasiListener = new LokasiListener();
        // Gives the listener object the change callback before it is registered for updates.
        mLokasiListener.setOnLocationChangeListener(mOnLocationChangeListener);

    }

    @Override
    public void inisialisasiGoogleClientListener() {

        mOnLocationChangeListener = new LokasiListener.OnLocationChangeListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Null fixes are dropped, so updateLocations only ever receives a real location.
                if (location != null){
                    updateLocations(location);
                }
            }
        };

        mConnectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {

                // Without subscribeOn, the callable runs on the thread that subscribes. observeOn
                // only moves the success or error delivery to the main thread.
                Single<Boolean> booleanResultSingle = Single.fromCallable(
                        new Callable<Boolean>() {
                            @Override
                            public Boolean call() throws Exception {

                                if (ActivityCompat.checkSelfPermission(BaseAktLocationServices.this,
                                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                        ActivityCompat.checkSelfPermission(BaseAktLocationServices.this,
                                                Manifest.permission.ACCESS_COARSE_LOCATION) !=
                                                PackageManager.PERMISSION_GRANTED) {
                                }

                                lokasisaya = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

                                // A device with no cached fix returns null here. The
                                // initial-location code is then skipped, and the flow waits for
                                // updates started by cekStatusGPSJalan.
                                if (lokasisaya != null){
                                    cekInternet();
                                    getLocationUpdateAwal(lokasisaya);
                                }

                                cekStatusGPSJalan();

                                return true;
                            }
                        });

                mCompositeDisposable.add(booleanResultSingle
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                            }

                            @Override
                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                e.printStackTrace();
                                // Any exception thrown inside the callable leads to another
                                // connect attempt.
                                mGoogleApiClient.connect();
                            }
                        }));

            }

            @Override
            public void onConnectionSuspended(int i) {
                // After a suspension, the client is simply asked to connect again.
                mGoogleApiClient.connect();
            }
        };

        mOnConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

                // A failure that arrives while a resolution or dialog is open is only logged.
                if (mResolvingError){

                    Log.w("ERROR", "GOOGLE PLAY SERVICE TIDAK TERSEDIA");
                    return;

                }else if (connectionResult.hasResolution()){
                    try {
                        // The flag is set before launching, so a failure reported during the
                        // resolution hits the first branch. onActivityResult clears it again.
                        mResolvingError = true;
                        connectionResult.startResolutionForResult(BaseAktLocationServices.this, REQUEST_RESOLVE_ERROR);
                    }catch (Exception e){
                        // If the resolution can't be started, the client just retries connecting.
                        mGoogleApiClient.connect();
                    }
                }else {
                    tampilDialogErrorPlayService(connectionResult.getErrorCode());
                    // Cleared again through onDialogDismissed when the error dialog closes.
                    mResolvingError = true;
                }

            }
        };

    }

    @Override
    public void cekPermissionLokasiGPSOnly() {
        // This path never connects the client. It only reports the granted permission with
        // KODE_IJINLOKASIOK.
        if (EasyPermissions.hasPermissions(this, Konstans.LOCATION_PERMISSIONS)) {
            isPemissionLokasiOK = true; //SUDAH DIIJINKAN AKSES LOKASI
            kirimPesanLokasiJalanOK(Konstans.KODE_IJINLOKASIOK);
        }else {
            isPemissionLokasiOK = false;
            // The result comes back through onRequestPermissionsResult with this code, and a grant
            // re-enters this method.
            EasyPermissions.requestPermissions(this,
                    getResources().getString(R.string.teks_isimintalokasi),
                    Konstans.REQUEST_CODE_PERMISILOKASI, Konstans.LOCATION_PERMISSIONS);
        }
    }

    @Override
    public void cekPermissionLokasiGPSTrack() {
        if (EasyPermissions.hasPermissions(this, Konstans.LOCATION_PERMISSIONS)){

            Log.w("PERMISSON TRACK", "PERMISSION TRACK OK");
            isPemissionLokasiOK = true; //SUDAH DIIJINKAN AKSES LOKASI
            // Connecting leads to onConnected, which reads the last fix and starts updates.
            aktifkanGooglePlayServiceLokasi();
        }else {
            isPemissionLokasiOK = false;
            EasyPermissions.requestPermissions(this,
                    getResources().getString(R.string.teks_isimintalokasi),
                    Konstans.REQUEST_CODE_LOCATION_TRACK, Konstans.LOCATION_PERMISSIONS);
        }

    }

    @Override
    public void aktifkanGooglePlayServiceLokasi() {
        // The null check covers calls made before inisialisasiDataAwalLokasi has created the
        // client.
        if (mGoogleApiClient != null){
            if (!mGoogleApiClient.isConnected()){
                mGoogleApiClient.connect();
            }
        }
    }

    @Override
    public void hentikanGooglePlayServiceLokasi() {
        // Only a connected client is disconnected. The location listener isn't removed here, which
        // hentikanListenerLokasi does.
        if (mGoogleApiClient != null){
            if (mGoogleApiClient.isConnected()){
                mGoogleApiClient.disconnect();
            }
        }
    }

    @Override
    public void cekStatusGPSJalan() {

        // Each call builds a new CekGPSNet and overwrites all four flags.
        cekGpsNet = new CekGPSNet(this);

        isInternet = cekGpsNet.cekStatusInternet();
        isNetworkNyala = cekGpsNet.cekStatusNetworkGSM();
        isGPSNyala = cekGpsNet.cekStatusGPS();
        isNetworkGPS = cekGpsNet.cekStatusNetwork();

        // The two conditions are exact complements, so exactly one branch runs. With location
        // network on and internet off but GSM on, updates start. With location network off, only
        // the failure dialog shows.
        if (isInternet && isNetworkGPS || isNetworkNyala && isNetworkGPS){
            aktifkanLokasiUpdate();
        }

        if (!isInternet && !isNetworkNyala || !isNetworkGPS){
            tampilDialogLokasiGagal();
        }

    }

    @Override
    public void cekInternet() {
        CekGPSNet cekGPSNet = new CekGPSNet(this);
        // setIsInternet writes the same field again, with the same value.
        isInternet = cekGPSNet.cekStatusInternet();
        setIsInternet(isInternet);
    }

    @Override
    public void aktifkanLokasiUpdate() {

        // Same threading as in onConnected: the request is made on the thread that subscribes.
        Single<Boolean> booleanSingle = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                LocationRequest locationRequestGps = GoogleLocationAPIClient.getLocationGPSReq();

                if (ActivityCompat.checkSelfPermission(BaseAktLocationServices.this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(BaseAktLocationServices.this,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    Log.w("LOKASI", "IJIN AKSES LOKASI OK aktifkanLokasiUpdate");
                }

                // Fixes from this request reach mLokasiListener, then the change callback, then
                // updateLocations.
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequestGps,
                        mLokasiListener);

                return true;
            }
        });

        mCompositeDisposable.add(booleanSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        // Any error thrown by the request leads to another connect attempt. After
                        // reconnecting, onConnected calls cekStatusGPSJalan, which requests
                        // updates again.
                        aktifkanGooglePlayServiceLokasi();
                    }
                }));


    }

    @Override
    public void hentikanListenerLokasi() {
        Single<Boolean> booleanSingle = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                // Removing updates requires a connected client, so a disconnected or uncreated
                // client is skipped without error.
                if (mLokasiListener != null && mGoogleApiClient != null && mGoogleApiClient.isConnected()){

                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient,
                            mLokasiListener);
                }

                return true;
            }
        });

        // Single.fromCallable is lazy, so when the permission flag is false, nothing is subscribed
        // and the removal never runs.
        if (isPemissionLokasiOK){

            mCompositeDisposable.add(booleanSingle
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<Boolean>() {
                        @Override
                        public void onSuccess(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            e.printStackTrace();
                        }
                    }));

        }

    }

    @Override
    public void updateLocations(Location location) {
        // When the flag is false, the new fix is ignored, and the previous fix, if any, is posted
        // again as KODE_LOKASIBARU.
        if(isPemissionLokasiOK){
            lokasisaya = location;
        }

        if (lokasisaya != null){
            // The internet flag is refreshed before the message, so receivers can read a current
            // isInternet value along with the coordinates.
            cekInternet();
            getLocationUpdateBerikut(lokasisaya);
        }
    }

    @Override
    public void getLocationUpdateAwal(Location lokasisaya) {
        // Stores the coordinates and posts KODE_LOKASIAWAL. Receivers read the values through the
        // getters rather than from the message.
        if (lokasisaya != null){
            latitudesaya = lokasisaya.getLatitude();
            longitudesaya = lokasisaya.getLongitude();

            kirimPesanLokasiJalanOK(Konstans.KODE_LOKASIAWAL);
        }
    }

    @Override
    public void getLocationUpdateBerikut(Location lokasisaya) {
        // Same as the initial path but posts KODE_LOKASIBARU, so receivers can tell a first fix
        // from a later one.
        if (lokasisaya != null){
            latitudesaya = lokasisaya.getLatitude();
            longitudesaya = lokasisaya.getLongitude();

            kirimPesanLokasiJalanOK(Konstans.KODE_LOKASIBARU);

        }
    }

    @Override
    public void tampilDialogErrorPlayService(final int errorCode) {

        Single<Boolean> booleanSingle = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                ErrorDialogFragment dialogFragment = new ErrorDialogFragment();

                Bundle args = new Bundle();
                // The error code travels in the fragment arguments, so the dialog can be rebuilt
                // after the activity is recreated.
                args.putInt(DIALOG_ERROR, errorCode);
                dialogFragment.setArguments(args);
                // The fragment transaction runs inside the callable, on the subscribing thread.
                dialogFragment.show(getSupportFragmentManager(), "error_dialog_play_service");

                return true;
            }
        });

        mCompositeDisposable.add(booleanSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                    }
                }));

    }

    @Override
    public void tampilDialogLokasiGagal() {

        Single<Boolean> booleanSingle = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                DialogGagalGpsLokasi dialogGagalGpsLokasi = new DialogGagalGpsLokasi();
                // Not cancelable, so the dialog can't be dismissed by back press or by touching
                // outside it.
                dialogGagalGpsLokasi.setCancelable(false);
                FragmentManager fragmentManager = getSupportFragmentManager();
                dialogGagalGpsLokasi.show(fragmentManager, "dialog gagal lokasi");

                return true;
            }
        });

        mCompositeDisposable.add(booleanSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                    }
                }));

    }

    /**
     * Static nested class, so the fragment manager can re-create it with its no-argument
     * constructor.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            int errorCode = this.getArguments().getInt(DIALOG_ERROR);

            // Passing REQUEST_RESOLVE_ERROR makes a resolution started from this dialog report
            // back to onActivityResult.
            return GoogleApiAvailability.getInstance()
                    .getErrorDialog(this.getActivity(), errorCode, REQUEST_RESOLVE_ERROR);

        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            try {
                ((BaseAktLocationServices)getActivity()).onDialogDismissed();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void onDialogDismissed(){
        // Lets the next connection failure start a resolution or dialog again.
        mResolvingError = false;
    }

    /**
     * Returns 0 until a fix has been stored.
     */
    public double getLatitudesaya() {
        return latitudesaya;
    }

    public double getLongitudesaya() {
        return longitudesaya;
    }


    public Location getLokasisaya() {
        // May be null before the first fix.
        return lokasisaya;
    }

    public void setIsInternet(boolean isInternet) {
        this.isInternet = isInternet;
    }

    public boolean isInternet() {
        return isInternet;
    }



    private void kirimPesanLokasiJalanOK(int kodepesans) {
        MessageBusAktAkt messageBusAktAkt = new MessageBusAktAkt();
        messageBusAktAkt.setKode(kodepesans);

        // Receivers tell the stages apart by the code alone: permission OK, first location or new
        // location.
        EventBus.getDefault().post(messageBusAktAkt);
    }

}
