/*
 * Connects DialogDetilWaktu's thirteen view fields, the toolbar and twelve text views, to the
 * views of an inflated layout and later clears them. The constructor looks up each view by its ID
 * inside the source view and assigns it, type-checked, to the matching field of the target. unbind
 * then nulls the same thirteen fields and forgets the target. ButterKnife.bind in
 * DialogDetilWaktu.onCreateView returns an instance of this class, and
 * DialogDetilWaktu.onDestroyView calls its unbind.
 */
package ixdalor.waktuterbiterbenam.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixdalor.waktuterbiterbenam.R;

public class DialogDetilWaktu_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null marks a binding already cleared.
   */
  private DialogDetilWaktu target;

  @UiThread
  public DialogDetilWaktu_ViewBinding(DialogDetilWaktu target, View source) {
    this.target = target;

    // Every lookup is required: a missing view or a view of another type makes the call throw, and
    // the quoted field description goes into that error's message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewTanggalWaktuTerbit = Utils.findRequiredViewAsType(source, R.id.teks_hasil_waktutanggalcek, "field 'mTextViewTanggalWaktuTerbit'", TextView.class);
    target.mTextViewLokasiCekWaktu = Utils.findRequiredViewAsType(source, R.id.teks_posisi_lokasi_cek, "field 'mTextViewLokasiCekWaktu'", TextView.class);
    target.mTextViewWaktuTerbit = Utils.findRequiredViewAsType(source, R.id.teks_hasil_waktu_terbit, "field 'mTextViewWaktuTerbit'", TextView.class);
    target.mTextViewWaktuTerbenam = Utils.findRequiredViewAsType(source, R.id.teks_hasil_waktu_matahari_terbenam, "field 'mTextViewWaktuTerbenam'", TextView.class);
    target.mTextViewWaktuSolarNoon = Utils.findRequiredViewAsType(source, R.id.teks_hasil_waktu_solarnoon, "field 'mTextViewWaktuSolarNoon'", TextView.class);
    target.mTextViewPanjangMatahariBersinar = Utils.findRequiredViewAsType(source, R.id.teks_hasil_waktu_matahari_bersinar, "field 'mTextViewPanjangMatahariBersinar'", TextView.class);
    target.mTextViewCivilTwilightStart = Utils.findRequiredViewAsType(source, R.id.teks_hasil_civil_twilight_begin, "field 'mTextViewCivilTwilightStart'", TextView.class);
    target.mTextViewCivilTwilightEnd = Utils.findRequiredViewAsType(source, R.id.teks_hasil_civil_twilight_end, "field 'mTextViewCivilTwilightEnd'", TextView.class);
    target.mTextViewNauticalTwilightStart = Utils.findRequiredViewAsType(source, R.id.teks_hasil_nautical_twilight_begin, "field 'mTextViewNauticalTwilightStart'", TextView.class);
    target.mTextViewNauticalTwilightEnd = Utils.findRequiredViewAsType(source, R.id.teks_hasil_nautical_twilight_end, "field 'mTextViewNauticalTwilightEnd'", TextView.class);
    target.mTextViewAstronomiTwilightStart = Utils.findRequiredViewAsType(source, R.id.teks_hasil_astronomi_twilight_begin, "field 'mTextViewAstronomiTwilightStart'", TextView.class);
    target.mTextViewAstronomiTwilightEnd = Utils.findRequiredViewAsType(source, R.id.teks_hasil_astronomi_twilight_end, "field 'mTextViewAstronomiTwilightEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDetilWaktu target = this.target;
    // A second call throws, so each binding can be unbound once; DialogDetilWaktu calls it only
    // from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before touching fields means a repeated call fails at the check above
    // even if a later line threw.
    this.target = null;

    // Nulling the fields lets the old views be collected after the dialog's view is destroyed; the
    // fragment must not use them until the next bind.
    target.mToolbar = null;
    target.mTextViewTanggalWaktuTerbit = null;
    target.mTextViewLokasiCekWaktu = null;
    target.mTextViewWaktuTerbit = null;
    target.mTextViewWaktuTerbenam = null;
    target.mTextViewWaktuSolarNoon = null;
    target.mTextViewPanjangMatahariBersinar = null;
    target.mTextViewCivilTwilightStart = null;
    target.mTextViewCivilTwilightEnd = null;
    target.mTextViewNauticalTwilightStart = null;
    target.mTextViewNauticalTwilightEnd = null;
    target.mTextViewAstronomiTwilightStart = null;
    target.mTextViewAstronomiTwilightEnd = null;
  }
}
