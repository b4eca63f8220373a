/*
 * Holds the solar times from a JSON response as plain strings: sunrise, sunset, solar noon, day
 * length, and the begin and end of civil, nautical and astronomical twilight. Gson fills the
 * fields directly by their keys, and the getters and setters only read and write those strings
 * without parsing or checking them.
 */
package ixdalor.waktuterbiterbenam.internets.models;

import com.google.gson.annotations.SerializedName;

public class TerbitBenamItem {
/*{"results":{"sunrise":"6:57:25 AM","sunset":"6:17:53 PM","solar_noon":"12:37:39 PM",
"day_length":"11:20:28","civil_twilight_begin":"6:30:03 AM",
"civil_twilight_end":"6:45:15 PM","nautical_twilight_begin":"5:59:21 AM",
"nautical_twilight_end":"7:15:57 PM","astronomical_twilight_begin":"5:29:41 AM",
"astronomical_twilight_end":"7:45:37 PM"},"status":"OK"}*/

    @SerializedName("sunrise")
    private String mStringWaktuTerbit;

    /**
     * Every field is a String, so whatever text the server sends is kept as it is, and a key
     * absent from the JSON leaves its field null.
     */
    @SerializedName("sunset")
    private String mStringWaktuterbenam;

    @SerializedName("solar_noon")
    private String mStringWaktuSolarNoon;

    /**
     * Day length is also kept as text; in the sample above it reads 11:20:28, not a number.
     */
    @SerializedName("day_length")
    private String mStringPanjangHari;

    /**
     * The twilight fields come in begin and end pairs, in the order civil, nautical, astronomical.
     */
    @SerializedName("civil_twilight_begin")
    private String mStringCivilTwilightBegin;

    @SerializedName("civil_twilight_end")
    private String mStringCivilTwilightEnd;

    @SerializedName("nautical_twilight_begin")
    private String mStringNauticalTwilightBegin;

    @SerializedName("nautical_twilight_end")
    private String mStringNauticalTwilightEnd;

    @SerializedName("astronomical_twilight_begin")
    private String mStringAstronomicalTwilightBegin;

    @SerializedName("astronomical_twilight_end")
    private String mStringAstronomicalTwilightEnd;

    /**
     * Gson can build the object through this no-argument constructor and then set the fields by
     * reflection, without calling the setters.
     */
    public TerbitBenamItem() {
    }

    /**
     * Returns null until Gson or the setter has filled the field.
     */
    public String getStringWaktuTerbit() {
        return mStringWaktuTerbit;
    }

    public void setStringWaktuTerbit(String stringWaktuTerbit) {
        this.mStringWaktuTerbit = stringWaktuTerbit;
    }

    public String getStringWaktuterbenam() {
        return mStringWaktuterbenam;
    }

    public void setStringWaktuterbenam(String stringWaktuterbenam) {
        this.mStringWaktuterbenam = stringWaktuterbenam;
    }

    public String getStringWaktuSolarNoon() {
        return mStringWaktuSolarNoon;
    }

    public void setStringWaktuSolarNoon(String stringWaktuSolarNoon) {
        this.mStringWaktuSolarNoon = stringWaktuSolarNoon;
    }

    public String getStringPanjangHari() {
        return mStringPanjangHari;
    }

    public void setStringPanjangHari(String stringPanjangHari) {
        this.mStringPanjangHari = stringPanjangHari;
    }

    public String getStringCivilTwilightBegin() {
        return mStringCivilTwilightBegin;
    }

    public void setStringCivilTwilightBegin(String stringCivilTwilightBegin) {
        this.mStringCivilTwilightBegin = stringCivilTwilightBegin;
    }

    public String getStringCivilTwilightEnd() {
        return mStringCivilTwilightEnd;
    }

    public void setStringCivilTwilightEnd(String stringCivilTwilightEnd) {
        this.mStringCivilTwilightEnd = stringCivilTwilightEnd;
    }

    public String getStringNauticalTwilightBegin() {
        return mStringNauticalTwilightBegin;
    }

    public void setStringNauticalTwilightBegin(String stringNauticalTwilightBegin) {
        this.mStringNauticalTwilightBegin = stringNauticalTwilightBegin;
    }

    public String getStringNauticalTwilightEnd() {
        return mStringNauticalTwilightEnd;
    }

    public void setStringNauticalTwilightEnd(String stringNauticalTwilightEnd) {
        this.mStringNauticalTwilightEnd = stringNauticalTwilightEnd;
    }

    public String getStringAstronomicalTwilightBegin() {
        return mStringAstronomicalTwilightBegin;
    }

    public void setStringAstronomicalTwilightBegin(String stringAstronomicalTwilightBegin) {
        this.mStringAstronomicalTwilightBegin = stringAstronomicalTwilightBegin;
    }

    public String getStringAstronomicalTwilightEnd() {
        return mStringAstronomicalTwilightEnd;
    }

    public void setStringAstronomicalTwilightEnd(String stringAstronomicalTwilightEnd) {
        this.mStringAstronomicalTwilightEnd = stringAstronomicalTwilightEnd;
    }
}
