/*
 * Describes the top level of the response: Gson puts the nested results object into a
 * TerbitBenamItem and keeps the status text, OK in the sample, beside it. Either one stays null
 * when its key is absent.
 */
package ixdalor.waktuterbiterbenam.internets.models;

import com.google.gson.annotations.SerializedName;

public class TerbitBenamModel {

    @SerializedName("results")
    private TerbitBenamItem mTerbitBenamItem;

    @SerializedName("status")
    private String mStringStatus;

    public TerbitBenamModel() {
    }

    public TerbitBenamItem getTerbitBenamItem() {
        return mTerbitBenamItem;
    }

    public void setTerbitBenamItem(TerbitBenamItem terbitBenamItem) {
        this.mTerbitBenamItem = terbitBenamItem;
    }

    public String getStringStatus() {
        return mStringStatus;
    }

    public void setStringStatus(String stringStatus) {
        this.mStringStatus = stringStatus;
    }

}
