/*
 * Turns a device Location into short place text by reverse geocoding with Android's Geocoder in
 * English. Only the first address is used: its first line and its locality give "line, locality"
 * or the locality alone, and any gap or error gives an empty string.
 */
package ixdalor.waktuterbiterbenam.parsers;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;
import java.util.Locale;

public class GeocoderParser {

    private Context mContext;
    private Geocoder mGeocoder;
    private List<Address> mAddressListPengguna;
    private String mStringAlamatKota = "";
    private String mStringNamaKota = "";
    private String mStringAlamatGabungan = "";

    public GeocoderParser(Context context) {
        this.mContext = context;
    }

    /**
     * Geocoder.getFromLocation is a blocking call that may use the network, so this method waits
     * until the lookup finishes.
     */
    public String getGeocoderAlamat(Location UserLocation){

        try {
            mGeocoder = new Geocoder(mContext, Locale.ENGLISH);

            double doubleLatitude = UserLocation.getLatitude();
            double doubleLongitude = UserLocation.getLongitude();

            mAddressListPengguna =
                    mGeocoder.getFromLocation(doubleLatitude,
                            doubleLongitude, 1);

            // An empty list yields "", not the previous call's result.
            if(!mAddressListPengguna.isEmpty()) {
                int panjangAlamat =
                        mAddressListPengguna.get(0).getMaxAddressLineIndex();

                // At least one address line is required (max index 0 or more). An address with no
                // line yields "".
                if(panjangAlamat >= 0) {

                    Address addressPengguna = mAddressListPengguna.get(0);
                    mStringAlamatKota = addressPengguna.getAddressLine(0);
                    mStringNamaKota = addressPengguna.getLocality();

                    // The locality decides the result. With line "12 Main St" and locality
                    // "Springfield" the text is "12 Main St, Springfield". A line of two
                    // characters or fewer gives "Springfield" alone. A missing or one-character
                    // locality gives an empty string even when a line exists.
                    if(mStringNamaKota != null && mStringNamaKota.length() > 1) {

                        mStringAlamatGabungan = mStringNamaKota;
                        if(mStringAlamatKota != null && mStringAlamatKota.length() > 2) {
                            mStringAlamatGabungan = mStringAlamatKota + ", " + mStringNamaKota;
                        }

                    } else { mStringAlamatGabungan = ""; }
                } else { mStringAlamatGabungan = ""; }
            } else { mStringAlamatGabungan = ""; }
        } catch (Exception e) {
            // Any exception, such as a null Location or a geocoder I/O failure, is printed and
            // turns the result into an empty string.
            e.printStackTrace();
            mStringAlamatGabungan = "";
        }
        return mStringAlamatGabungan;
    }

}
