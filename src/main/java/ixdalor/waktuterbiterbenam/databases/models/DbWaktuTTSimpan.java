/*
 * Holds one saved sunrise, sunset and twilight record, the rows that the history repository lists
 * newest first and deletes one by one or all at once. Every column is marked @NotNull, and the key
 * is a nullable Long, so a new object can be stored before it has an id. The field layout matches
 * DbWaktuTTSekarang, and only the key type and the null rules differ.
 */
package ixdalor.waktuterbiterbenam.databases.models;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class DbWaktuTTSimpan {

    /**
     * A boxed Long lets a new record carry a null id, which greenDAO treats as a record not yet
     * stored; loaded records carry the row key that deletes use.
     */
    @Id
    private Long id;

    @NotNull
    private String mStringTanggalSimpan;

    @NotNull
    private long mLongTanggalSimpanMs;

    /**
     * Latitude and longitude are required text; their format and range are not checked here.
     */
    @NotNull
    private String mStringLatitude;

    @NotNull
    private String mStringLongitude;

    /**
     * Each time value is required text in whatever format the caller stored; this class does not
     * parse or compare them.
     */
    @NotNull
    private String mStringWaktuTerbit; // solar sunrise

    @NotNull
    private String mStringWaktuterbenam; // solar sunset

    @NotNull
    private String mStringWaktuSolarNoon; // solar noon

    @NotNull
    private String mStringPanjangHari; // day length

    /**
     * Each twilight phase is stored as two separate required strings, and nothing checks that the
     * begin value comes before the end value.
     */
    @NotNull
    private String mStringCivilTwilightBegin; // civil twilight begin

    @NotNull
    private String mStringCivilTwilightEnd; // civil twilight end

    @NotNull
    private String mStringNauticalTwilightBegin; // nautical twilight begin

    @NotNull
    private String mStringNauticalTwilightEnd; // nautical twilight end

    @NotNull
    private String mStringAstronomicalTwilightBegin; // astronomical twilight begin

    @NotNull
    private String mStringAstronomicalTwilightEnd; // astronomical twilight end

    /**
     * greenDAO uses the no-argument constructor when needed; until the setters run, every String
     * field is null and would break the not-null columns if stored.
     */
    public DbWaktuTTSimpan() {
    }

    public DbWaktuTTSimpan(Long id,
            @NotNull String mStringTanggalSimpan, long mLongTanggalSimpanMs,
            @NotNull String mStringLatitude, @NotNull String mStringLongitude,
            @NotNull String mStringWaktuTerbit,
            @NotNull String mStringWaktuterbenam,
            @NotNull String mStringWaktuSolarNoon, @NotNull String mStringPanjangHari,
            @NotNull String mStringCivilTwilightBegin,
            @NotNull String mStringCivilTwilightEnd,
            @NotNull String mStringNauticalTwilightBegin,
            @NotNull String mStringNauticalTwilightEnd,
            @NotNull String mStringAstronomicalTwilightBegin,
            @NotNull String mStringAstronomicalTwilightEnd) {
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
     * Null for a record that has not been stored yet; after loading it holds the row key.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Changing the id changes which row later updates or deletes through this object affect.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getMStringTanggalSimpan() {
        return this.mStringTanggalSimpan;
    }

    public void setMStringTanggalSimpan(String mStringTanggalSimpan) {
        this.mStringTanggalSimpan = mStringTanggalSimpan;
    }

    /**
     * The save time in milliseconds that the history list is ordered by; 0 if never set.
     */
    public long getMLongTanggalSimpanMs() {
        return this.mLongTanggalSimpanMs;
    }

    /**
     * Setting this moves the record in the newest-first order: a value of 5000 places it above
     * records saved at 4000.
     */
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
     * The remaining accessors only read or write their field, with no checking or conversion; the
     * not-null rule applies only when the record is stored.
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
