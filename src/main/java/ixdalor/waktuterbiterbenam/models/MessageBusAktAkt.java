/*
 * Plain holder of an int code and an extra message string; the code is 0 and the message null
 * until their setters run.
 */
package ixdalor.waktuterbiterbenam.models;

public class MessageBusAktAkt {

    private int kode;
    private String pesantambahan;

    public int getKode() {
        return kode;
    }

    public void setKode(int kode) {
        this.kode = kode;
    }

    public String getPesantambahan() {
        return pesantambahan;
    }

    public void setPesantambahan(String pesantambahan) {
        this.pesantambahan = pesantambahan;
    }
}
