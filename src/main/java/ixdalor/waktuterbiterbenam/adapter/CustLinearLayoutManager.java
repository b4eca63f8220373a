package ixdalor.waktuterbiterbenam.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The history list's layout manager: a LinearLayoutManager made with the orientation and
 * direction that RiwayatWaktu gives.
 */
public class CustLinearLayoutManager extends LinearLayoutManager {

    public CustLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
