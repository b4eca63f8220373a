/*
 * Shows the about-the-app bottom sheet: it inflates its layout, binds the toolbar, sets its title
 * and menu, and closes the sheet when the close item is picked. onViewCreated builds the menu
 * listener before initTampilan attaches it, and onDestroyView releases the binding made in
 * onCreateView.
 */
package ixdalor.waktuterbiterbenam.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ixdalor.waktuterbiterbenam.R;

public class DialogTentangAplikasi extends BottomSheetDialogFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView; mToolbar is
     * null before that bind and after unbind.
     */
    private Unbinder mUnbinder;

    /*
     * Deklarasi objek listener
     * */
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener;

    /*
     * Bind Views
     * */
    @BindView(R.id.toolbar) Toolbar mToolbar;

    /*
     * Layout XML
     * */
    @Nullable @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_tentangaplikasi, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initListener must come first, or initTampilan would attach a null listener.
        initListener();
        initTampilan();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mToolbar, so nothing may use it until the next onCreateView.
        mUnbinder.unbind();
    }

    private void initListener() {
        mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int idItem = item.getItemId();
                switch (idItem) {
                    case R.id.menu_tutup_dialog:
                        try {
                            // Any exception from getting or dismissing the dialog is only printed,
                            // and the item still counts as handled.
                            getDialog().dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    default:
                        // Items other than close return false and are left unhandled here.
                        return false;
                }
            }
        };
    }

    private void initTampilan() {
        mToolbar.setTitle(R.string.tentang_apl_judul);
        // The menu must hold menu_tutup_dialog for the listener's close case to be reachable.
        mToolbar.inflateMenu(R.menu.menu_tentang_aplikasi);
        mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
    }
}
