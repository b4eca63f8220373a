package ixdalor.waktuterbiterbenam.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ixdalor.waktuterbiterbenam.R;

/**
 * Tells the user that no location could be had. The activities show it not cancelable, so its own
 * button closes it.
 */
public class DialogGagalGpsLokasi extends DialogFragment {

    @NonNull @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.teks_gagal_lokasi);
        builder.setPositiveButton(R.string.teks_ok, null);
        return builder.create();
    }
}
