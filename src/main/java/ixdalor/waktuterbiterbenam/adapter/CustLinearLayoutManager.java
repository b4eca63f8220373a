package ixdalor.waktuterbiterbenam.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * RecyclerRiwayatWaktu reports rows coming and going only as range changes, so a predictive
 * pre-layout would work on stale positions. This layout manager lays the list out from the
 * adapter's current count alone.
 */
public class CustLinearLayoutManager extends LinearLayoutManager {

    public CustLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
