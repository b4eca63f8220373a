/*
 * Holds one sunrise, sunset and twilight record as a greenDAO entity, with the save time kept both
 * as a string and as a millisecond long, and the location and every time value stored as strings.
 * It has a primitive long key and no @NotNull columns, so any string field may be left null.
 * Unlike DbWaktuTTSimpan, its id can never be null.
 */
package ixdalor.waktuterbiterbenam.databases.models;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DbWaktuTTSekarang {

    /**
     * Being a primitive, the key defaults to 0 after the no-argument constructor and cannot be
     * null, so a fresh object already carries key 0 until setId changes it.
     */
    @Id
    private long id;

    /**
     * The save time as text; nothing here keeps it in step with mLongTanggalSimpanMs, so callers
     * must set both.
     */
    private String mStringTanggalSimpan;
    private long mLongTanggalSimpanMs;
    /**
     * Coordinates are kept as text, so no numeric range is checked here.
     */
    private String mStringLatitude;
    private String mStringLongitude;

    /**
     * All time values are stored as plain strings in whatever format the caller supplies; no
     * parsing or ordering check happens in this class.
     */
    private String mStringWaktuTerbit; // solar sunrise
    private String mStringWaktuterbenam; // solar sunset
    private String mStringWaktuSolarNoon; // solar noon
    private String mStringPanjangHari; // day length

    /**
     * Each twilight phase is stored as two separate strings, and nothing checks that the begin
     * value comes before the end value.
     */
    private String mStringCivilTwilightBegin; // civil twilight begin
    private String mStringCivilTwilightEnd; // civil twilight end

    private String mStringNauticalTwilightBegin; // nautical twilight begin
    private String mStringNauticalTwilightEnd; // nautical twilight end

    private String mStringAstronomicalTwilightBegin; // astronomical twilight begin
    private String mStringAstronomicalTwilightEnd; // astronomical twilight end

    /**
     * greenDAO uses the no-argument constructor when needed; every field then stays null, and both
     * longs stay 0.
     */
    public DbWaktuTTSekarang() {
    }

    public DbWaktuTTSekarang(long id, String mStringTanggalSimpan,
            long mLongTanggalSimpanMs, String mStringLatitude, String mStringLongitude,
            String mStringWaktuTerbit, String mStringWaktuterbenam,
            String mStringWaktuSolarNoon, String mStringPanjangHari,
            String mStringCivilTwilightBegin, String mStringCivilTwilightEnd,
            String mStringNauticalTwilightBegin, String mStringNauticalTwilightEnd,
            String mStringAstronomicalTwilightBegin,
            String mStringAstronomicalTwilightEnd) {
        this.id = id;
        this.mStringTanggalSimpan = mStringTanggalSimpan;
        this.mLongTanggalSimpanMs = mLongTanggalSimpanMs;
        this.mStringLatitude = mStringLatitude;
        this.mStringLongitude = mStringLongitude;
        this.mStringWaktuTerbit = mStringWaktuTerbit;
        this.mStringWaktuterbenam = mStringWaktuterbenam;
        this.mStringWaktuSolarNoon = mStringWaktuSolarNoon;
        this.mStringPanjangHari = mStringPanjangHari;
        this.mStringCivilTwilightBegin = mStringCivilTwilightBegin;
        this.mStringCivilTwilightEnd = mStringCivilTwilightEnd;
        this.mStringNauticalTwilightBegin = mStringNauticalTwilightBegin;
        this.mStringNauticalTwilightEnd = mStringNauticalTwilightEnd;
        this.mStringAstronomicalTwilightBegin = mStringAstronomicalTwilightBegin;
        this.mStringAstronomicalTwilightEnd = mStringAstronomicalTwilightEnd;
    }

    /**
     * The getter and setter names capitalize the whole field name, prefix included, so
     * mStringTanggalSimpan becomes getMStringTanggalSimpan.
     */
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMStringTanggalSimpan() {
        return this.mStringTanggalSimpan;
    }

    public void setMStringTanggalSimpan(String mStringTanggalSimpan) {
        this.mStringTanggalSimpan = mStringTanggalSimpan;
    }

    /**
     * The millisecond save time; 0 if never set.
     */
    public long getMLongTanggalSimpanMs() {
        return this.mLongTanggalSimpanMs;
    }

    public void setMLongTanggalSimpanMs(long mLongTanggalSimpanMs) {
        this.mLongTanggalSimpanMs = mLongTanggalSimpanMs;
    }

    public String getMStringLatitude() {
        return this.mStringLatitude;
    }

    public void setMStringLatitude(String mStringLatitude) {
        this.mStringLatitude = mStringLatitude;
    }

    public String getMStringLongitude() {
        return this.mStringLongitude;
    }

    public void setMStringLongitude(String mStringLongitude) {
        this.mStringLongitude = mStringLongitude;
    }

    public String getMStringWaktuTerbit() {
        return this.mStringWaktuTerbit;
    }

    public void setMStringWaktuTerbit(String mStringWaktuTerbit) {
        this.mStringWaktuTerbit = mStringWaktuTerbit;
    }

    public String getMStringWaktuterbenam() {
        return this.mStringWaktuterbenam;
    }

    public void setMStringWaktuterbenam(String mStringWaktuterbenam) {
        this.mStringWaktuterbenam = mStringWaktuterbenam;
    }

    public String getMStringWaktuSolarNoon() {
        return this.mStringWaktuSolarNoon;
    }

    public void setMStringWaktuSolarNoon(String mStringWaktuSolarNoon) {
        this.mStringWaktuSolarNoon = mStringWaktuSolarNoon;
    }

    public String getMStringPanjangHari() {
        return this.mStringPanjangHari;
    }

    public void setMStringPanjangHari(String mStringPanjangHari) {
        this.mStringPanjangHari = mStringPanjangHari;
    }

    /**
     * The remaining accessors only read or write their field, with no checking or conversion.
     */
    public String getMStringCivilTwilightBegin() {
        return this.mStringCivilTwilightBegin;
    }

    public void setMStringCivilTwilightBegin(String mStringCivilTwilightBegin) {
        this.mStringCivilTwilightBegin = mStringCivilTwilightBegin;
    }

    public String getMStringCivilTwilightEnd() {
        return this.mStringCivilTwilightEnd;
    }

    public void setMStringCivilTwilightEnd(String mStringCivilTwilightEnd) {
        this.mStringCivilTwilightEnd = mStringCivilTwilightEnd;
    }

    public String getMStringNauticalTwilightBegin() {
        return this.mStringNauticalTwilightBegin;
    }

    public void setMStringNauticalTwilightBegin(String mStringNauticalTwilightBegin) {
        this.mStringNauticalTwilightBegin = mStringNauticalTwilightBegin;
    }

    public String getMStringNauticalTwilightEnd() {
        return this.mStringNauticalTwilightEnd;
    }

    public void setMStringNauticalTwilightEnd(String mStringNauticalTwilightEnd) {
        this.mStringNauticalTwilightEnd = mStringNauticalTwilightEnd;
    }

    public String getMStringAstronomicalTwilightBegin() {
        return this.mStringAstronomicalTwilightBegin;
    }

    public void setMStringAstronomicalTwilightBegin(String mStringAstronomicalTwilightBegin) {
        this.mStringAstronomicalTwilightBegin = mStringAstronomicalTwilightBegin;
    }

    public String getMStringAstronomicalTwilightEnd() {
        return this.mStringAstronomicalTwilightEnd;
    }

    public void setMStringAstronomicalTwilightEnd(String mStringAstronomicalTwilightEnd) {
        this.mStringAstronomicalTwilightEnd = mStringAstronomicalTwilightEnd;
    }
}
