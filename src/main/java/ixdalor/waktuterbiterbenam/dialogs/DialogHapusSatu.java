/*
 * Asks the user to confirm deleting one saved record. onCreateDialog first builds both button
 * listeners, then an AlertDialog with the message and OK and cancel buttons. OK calls
 * hapusSatuData on the host RiwayatWaktu activity and then closes the dialog, while cancel only
 * closes it.
 */
package ixdalor.waktuterbiterbenam.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import ixdalor.waktuterbiterbenam.R;
import ixdalor.waktuterbiterbenam.aktivitas.RiwayatWaktu;

public class DialogHapusSatu extends DialogFragment {

    private RiwayatWaktu mRiwayatWaktu;

    private DialogInterface.OnClickListener mOnClickListenerOk;
    private DialogInterface.OnClickListener mOnClickListenerBatal;

    @NonNull @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The base dialog built here is discarded; only the AlertDialog below is returned.
        super.onCreateDialog(savedInstanceState);
        // Must run before the builder so both buttons get non-null listeners; it also fetches the
        // host activity.
        initListener();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.teks_hapus_satu_waktu);
        builder.setPositiveButton(R.string.teks_ok, mOnClickListenerOk);
        builder.setNegativeButton(R.string.teks_batal, mOnClickListenerBatal);

        Dialog dialog = builder.create();

        try {
            // Keeps the soft keyboard hidden; a failure here, such as a null window, is only
            // printed and the dialog is still returned.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams
                    .SOFT_INPUT_STATE_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dialog;
    }

     private void initListener() {
        // The host activity must be a RiwayatWaktu or this cast throws ClassCastException.
        mRiwayatWaktu = (RiwayatWaktu) getActivity();

        mOnClickListenerOk = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The deletion runs before dismissing, so it happens even if dismissing throws,
                // which is only printed.
                mRiwayatWaktu.hapusSatuData();
                try {
                    getDialog().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        mOnClickListenerBatal = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    getDialog().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

    }
}
