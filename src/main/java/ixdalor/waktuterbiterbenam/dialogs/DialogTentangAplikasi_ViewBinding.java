/*
 * Binds DialogTentangAplikasi's toolbar field to the view with that id under the given root, and
 * unbind clears it again. Only a constructor with an explicit source exists, so the caller
 * supplies the dialog's root view; a second unbind throws because the target is already gone.
 */
package ixdalor.waktuterbiterbenam.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixdalor.waktuterbiterbenam.R;

public class DialogTentangAplikasi_ViewBinding implements Unbinder {
  private DialogTentangAplikasi target;

  @UiThread
  public DialogTentangAplikasi_ViewBinding(DialogTentangAplikasi target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTentangAplikasi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
