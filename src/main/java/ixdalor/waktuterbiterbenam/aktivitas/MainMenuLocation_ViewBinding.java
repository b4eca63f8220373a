/*
 * Binds the MainMenuLocation activity's views and one string resource into its package-visible
 * fields, and clears the view fields again on unbind. The constructor looks up each view by layout
 * id under a root view, checks it against the expected widget class and assigns it to the target.
 * It then reads the dialog message string through that root's context. unbind() may run only once
 * per binding. After that call the activity no longer holds any of the bound views.
 */
package ixdalor.waktuterbiterbenam.aktivitas;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixdalor.waktuterbiterbenam.R;

public class MainMenuLocation_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(). Its null value is what detects a second unbind() call.
   */
  private MainMenuLocation target;

  @UiThread
  public MainMenuLocation_ViewBinding(MainMenuLocation target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMenuLocation_ViewBinding(MainMenuLocation target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent under source
    // or the view has another class. One layout mismatch therefore aborts the whole binding, and
    // fields assigned later stay unset.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCardViewHasilCek = Utils
        .findRequiredViewAsType(source, R.id.cardlayout_hasil_waktu, "field 'mCardViewHasilCek'",
            CardView.class);
    target.mTextViewTanggalPengecekan = Utils.findRequiredViewAsType(source, R.id.teks_penyetelan_tanggal,
        "field 'mTextViewTanggalPengecekan'", TextView.class);
    target.mButtonCekWaktu = Utils.findRequiredViewAsType(source, R.id.tombol_cek_waktu,
        "field 'mButtonCekWaktu'", Button.class);
    target.mButtonSetelTanggal = Utils
        .findRequiredViewAsType(source, R.id.tombol_setel_tanggal, "field 'mButtonSetelTanggal'",
            Button.class);
    target.mTextViewTanggalPengecekanHasil = Utils.findRequiredViewAsType(source,
        R.id.teks_hasil_waktutanggalcek, "field 'mTextViewTanggalPengecekanHasil'",
        TextView.class);
    target.mTextViewAlamat = Utils
        .findRequiredViewAsType(source, R.id.teks_hasil_alamat, "field 'mTextViewAlamat'",
            TextView.class);
    target.mTextViewWaktuTerbit = Utils.findRequiredViewAsType(source, R.id.teks_hasil_waktu_terbit,
        "field 'mTextViewWaktuTerbit'", TextView.class);
    target.mTextViewWaktuTerbenam = Utils.findRequiredViewAsType(source,
        R.id.teks_hasil_waktu_matahari_terbenam, "field 'mTextViewWaktuTerbenam'", TextView.class);
    target.mTextViewWaktuSolarNoon = Utils.findRequiredViewAsType(source,
        R.id.teks_hasil_waktu_solarnoon, "field 'mTextViewWaktuSolarNoon'", TextView.class);
    target.mTextViewPanjangMatahariBersinar = Utils.findRequiredViewAsType(source,
        R.id.teks_hasil_waktu_matahari_bersinar, "field 'mTextViewPanjangMatahariBersinar'",
        TextView.class);
    target.mTextViewCivilTwilightBegin = Utils.findRequiredViewAsType(source,
        R.id.teks_hasil_civil_twilight_begin, "field 'mTextViewCivilTwilightBegin'",
        TextView.class);
    target.mTextViewCivilTwilightEnd = Utils.findRequiredViewAsType(source,
        R.id.teks_hasil_civil_twilight_end, "field 'mTextViewCivilTwilightEnd'", TextView.class);
    target.mTextViewNauticalBegin = Utils.findRequiredViewAsType(source,
        R.id.teks_hasil_nautical_twilight_begin, "field 'mTextViewNauticalBegin'", TextView.class);
    target.mTextViewNauticalEnd = Utils.findRequiredViewAsType(source,
        R.id.teks_hasil_nautical_twilight_end, "field 'mTextViewNauticalEnd'", TextView.class);
    target.mTextViewAstronomiStart = Utils.findRequiredViewAsType(source,
        R.id.teks_hasil_astronomi_twilight_begin, "field 'mTextViewAstronomiStart'",
        TextView.class);
    target.mTextViewAstronomiEnd = Utils.findRequiredViewAsType(source,
        R.id.teks_hasil_astronomi_twilight_end, "field 'mTextViewAstronomiEnd'", TextView.class);
    target.mButtonSimpan = Utils.findRequiredViewAsType(source, R.id.tombol_simpan_waktu,
        "field 'mButtonSimpan'", Button.class);

    // The string is resolved through the root view's context. It is a plain value, not a view, so
    // unbind() leaves it in place.
    Context context = source.getContext();
    target.mStringPesanDialog = context.getResources().getString(R.string.teks_pesan_dialog_proses);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMenuLocation target = this.target;
    // A second unbind() fails loudly here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the activity even though it is
    // about to touch the fields.
    this.target = null;

    // After these assignments any use of a bound view from the activity gives a
    // NullPointerException. Code running after unbind, such as a delayed callback, must not touch
    // these fields.
    target.mToolbar = null;
    target.mCardViewHasilCek = null;
    target.mTextViewTanggalPengecekan = null;
    target.mButtonSetelTanggal = null;
    target.mButtonCekWaktu = null;
    target.mTextViewTanggalPengecekanHasil = null;
    target.mTextViewAlamat = null;
    target.mTextViewWaktuTerbit = null;
    target.mTextViewWaktuTerbenam = null;
    target.mTextViewWaktuSolarNoon = null;
    target.mTextViewPanjangMatahariBersinar = null;
    target.mTextViewCivilTwilightBegin = null;
    target.mTextViewCivilTwilightEnd = null;
    target.mTextViewNauticalBegin = null;
    target.mTextViewNauticalEnd = null;
    target.mTextViewAstronomiStart = null;
    target.mTextViewAstronomiEnd = null;
    target.mButtonSimpan = null;
  }
}
