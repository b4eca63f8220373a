/*
 * ButterKnife binding for LoadingSplash: the constructor finds the splash ImageView under the
 * given root and stores it in the activity's field, and unbind clears that field. The one-argument
 * constructor uses the window's decor view as the root.
 */
package ixdalor.waktuterbiterbenam.aktivitas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixdalor.waktuterbiterbenam.R;

public class LoadingSplash_ViewBinding implements Unbinder {
  private LoadingSplash target;

  @UiThread public LoadingSplash_ViewBinding(LoadingSplash target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public LoadingSplash_ViewBinding(LoadingSplash target, View source) {
    this.target = target;

    // Throws if gambar_splash is absent from the layout or is not an ImageView, naming the field
    // in the message.
    target.mImageViewSplash =
        Utils.findRequiredViewAsType(source, R.id.gambar_splash, "field 'mImageViewSplash'",
            ImageView.class);
  }

  @Override @CallSuper public void unbind() {
    LoadingSplash target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewSplash = null;
  }
}
