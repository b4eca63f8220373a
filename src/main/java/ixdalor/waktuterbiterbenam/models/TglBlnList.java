/*
 * Carries a day and a month as display strings, as filled by TanggalParsers.parseTanggalList; both
 * are null until their setters run.
 */
package ixdalor.waktuterbiterbenam.models;

public class TglBlnList {

    private String mStringTanggal;
    private String mStringBulan;

    public TglBlnList() {
    }

    public String getStringTanggal() {
        return mStringTanggal;
    }

    public void setStringTanggal(String stringTanggal) {
        this.mStringTanggal = stringTanggal;
    }

    public String getStringBulan() {
        return mStringBulan;
    }

    public void setStringBulan(String stringBulan) {
        this.mStringBulan = stringBulan;
    }
}
