/*
 * Shared constants for the app: permission and location request codes, result codes, the API
 * server base address, location permission names, an intent extra key, the database name and a
 * fixed row id.
 */
package ixdalor.waktuterbiterbenam;

public class Konstans {

    public final static int KODE_IJINLOKASIOK = 70;
    public final static int KODE_IJINLOKASIGAGAL = 71;

    public final static int KODE_LOKASIBARU = 101;
    public final static int KODE_LOKASIAWAL = 100;

    public static final int REQUEST_CHECK_SETTINGS = 1;

    public final static String ALAMAT_SERVER = "https://api.sunrise-sunset.org";

    public final static String TIPE_FORMATTED_NO = "0";
    public static final int REQUEST_CODE_LOCATION_TRACK = 40;
    public static final int REQUEST_CODE_PERMISILOKASI = 41;
    /**
     * Both fine and coarse location permission names, requested together using
     * REQUEST_CODE_PERMISILOKASI or REQUEST_CODE_LOCATION_TRACK.
     */
    public final static String[] LOCATION_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};


    public final static String TAG_INTENT_JSON_STRINGDATA = "data_string";

    public final static String NAMA_DB = "terbit_benam_db";

    public final static int ID_BARIS_SATU = 1;

}
