/*
 * Binds the MainMenu activity's toolbar, result card, date and result text views, its buttons and
 * one dialog message string into that activity's fields. unbind() nulls the view fields once. The
 * construction order is fixed: the root view is chosen first, then every view is found and cast,
 * and the string is read last. A missing or mistyped view stops the constructor part-way through,
 * leaving the remaining fields untouched.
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

public class MainMenu_ViewBinding implements Unbinder {
  /**
   * Non-null exactly between construction and the first unbind() call.
   */
  private MainMenu target;

  @UiThread
  public MainMenu_ViewBinding(MainMenu target) {
    // This overload is for activities: the lookups search the window's decor view, so
    // setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMenu_ViewBinding(MainMenu target, View source) {
    this.target = target;

    // Each id must exist under source and be an instance of the given class, or an exception
    // naming the quoted field is thrown.
    target.mToolbar = Utils
        .findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCardViewHasilCek = Utils
        .findRequiredViewAsType(source, R.id.cardlayout_hasil_waktu, "field 'mCardViewHasilCek'",
            CardView.class);
    target.mTextViewTanggalPengecekan = Utils.findRequiredViewAsType(source, R.id.teks_penyetelan_tanggal,
        "field 'mTextViewTanggalPengecekan'", TextView.class);
    // Each button field receives whichever view has the id written on its own line. Renaming an id
    // or a field therefore means changing this pairing here and in the layout together.
    target.mButtonSetelTanggal = Utils.findRequiredViewAsType(source, R.id.tombol_cek_waktu,
        "field 'mButtonSetelTanggal'", Button.class);
    target.mButtonCekWaktu = Utils
        .findRequiredViewAsType(source, R.id.tombol_setel_tanggal, "field 'mButtonCekWaktu'",
            Button.class);
    target.mTextViewTanggalPengecekanHasil = Utils.findRequiredViewAsType(source,
        R.id.teks_hasil_waktutanggalcek, "field 'mTextViewTanggalPengecekanHasil'",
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

    // The message text is read once at bind time from the root view's resources and stays set
    // after unbind().
    Context context = source.getContext();
    target.mStringPesanDialog = context.getResources().getString(R.string.teks_pesan_dialog_proses);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMenu target = this.target;
    // Guards against clearing twice, for example from two teardown paths.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so the binding holds no activity even if a later line throws.
    this.target = null;

    // Once cleared, the activity's code must not touch these views; each field is null afterwards.
    target.mToolbar = null;
    target.mCardViewHasilCek = null;
    target.mTextViewTanggalPengecekan = null;
    target.mButtonSetelTanggal = null;
    target.mButtonCekWaktu = null;
    target.mTextViewTanggalPengecekanHasil = null;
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
