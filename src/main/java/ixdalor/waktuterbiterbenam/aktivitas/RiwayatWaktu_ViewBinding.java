/*
 * Binds RiwayatWaktu's toolbar and list fields to the views with those ids, and clears them again
 * under ButterKnife's Unbinder contract. One binding serves one target: unbind nulls both fields
 * and drops the target, so a second unbind throws.
 */
package ixdalor.waktuterbiterbenam.aktivitas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixdalor.waktuterbiterbenam.R;

public class RiwayatWaktu_ViewBinding implements Unbinder {
  private RiwayatWaktu target;

  @UiThread
  public RiwayatWaktu_ViewBinding(RiwayatWaktu target) {
    // With no view given, lookups start at the window's decor view, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiwayatWaktu_ViewBinding(RiwayatWaktu target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylcer_list, "field 'mRecyclerView'",
        RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiwayatWaktu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
