/*
 * Turns a list of saved time records into RecyclerView rows, showing one placeholder row when the
 * list is empty. Item count and view type both come from mIntPanjangData, which the constructor,
 * setDataListBaru and deleteDataLama keep equal to the list size. After changing the data, callers
 * must call refreshRecyclerView so the view reads the new count. Each data row shows the day and
 * month parsed from the saved timestamp, a prelude plus the saved date text, and the terbit and
 * terbenam times. A row click reaches the registered listener 250 ms later.
 */
package ixdalor.waktuterbiterbenam.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixdalor.waktuterbiterbenam.R;
import ixdalor.waktuterbiterbenam.databases.models.DbWaktuTTSimpan;
import ixdalor.waktuterbiterbenam.models.TglBlnList;
import ixdalor.waktuterbiterbenam.parsers.TanggalParsers;

import java.util.List;

public class RecyclerRiwayatWaktu extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reused as the output of the theme lookup in the constructor; only its resourceId is read
     * afterwards.
     */
    private final TypedValue typedvalues = new TypedValue();
    private Context mContext;

    private Handler mHandler;

    private OnListItemClickListener mOnListItemClickListener;

    private static final int TIPE_VIEW_ISI_DATA = 1;
    private static final int TIPE_VIEW_ISI_KOSONG = 2;
    private static final int TIPE_VIEW_HEADER = 3;

    /**
     * Cached size of mDbWaktuTTSimpanList, read by getItemCount, getItemViewType and bindData, so
     * it must be updated on every list change.
     */
    private int mIntPanjangData = 0;
    /**
     * The caller's list object is kept and then changed in place by setDataListBaru and
     * deleteDataLama, so the caller sees those changes too.
     */
    private List<DbWaktuTTSimpan> mDbWaktuTTSimpanList;
    private int mIntPanjangHeader = 1;
    /**
     * Row count reported for an empty list, giving exactly one placeholder row.
     */
    private int mIntPanjangStatusKosong = 1;// 1 ==  true , 0 == false
    private TanggalParsers mTanggalParsers;
    private int mBackground;
    private String mStringTanggalListPrelude;


    /**
     * The list must be non-null because its size is read at once; the selectable background is
     * resolved from the theme once and shared by every data row.
     */
    public RecyclerRiwayatWaktu(Context context, List<DbWaktuTTSimpan> dbWaktuTTSimpanList) {
        mContext = context;
        mDbWaktuTTSimpanList = dbWaktuTTSimpanList;
        mIntPanjangData = mDbWaktuTTSimpanList.size();
        mHandler = new Handler();

        mTanggalParsers = new TanggalParsers();

        mStringTanggalListPrelude = mContext.getResources().getString(R.string.teks_prelude_list_tanggal);


// this is how you fetch a background from the theme
        mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                typedvalues, true);

        mBackground = typedvalues.resourceId;

    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        // One type covers the whole list: with any data, every position is a data row; otherwise
        // the single position is the placeholder.
        int kodeview = mIntPanjangData > 0 ? TIPE_VIEW_ISI_DATA : TIPE_VIEW_ISI_KOSONG;


        return kodeview;
    }

    @Override
    public int getItemCount() {


        // Example: 3 records give 3 rows, and 0 records give 1 placeholder row.
        return mIntPanjangData > 0 ? mIntPanjangData : mIntPanjangStatusKosong;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Every type other than TIPE_VIEW_ISI_KOSONG inflates a data row.
        switch (viewType) {

            case TIPE_VIEW_ISI_KOSONG:
                View viewItemKosong = LayoutInflater.from(mContext).inflate(R.layout.row_kosong, parent, false);
                // The placeholder gets a transparent colour instead of the selectable background
                // used for data rows.
                viewItemKosong.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparan));
                holder = new ViewHolderKosong(viewItemKosong);
                break;
            default:
                View viewItem = LayoutInflater.from(mContext).inflate(R.layout.row_riwayat_waktu, parent, false);
                viewItem.setBackgroundResource(mBackground);
                holder = new ViewHolderIsiData(viewItem);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int kodeview = getItemViewType(position);

        // Placeholder rows need no binding; only data rows are filled.
        switch (kodeview) {

            case TIPE_VIEW_ISI_DATA:
                if (mIntPanjangData > 0) {
                    // The holder's adapter position serves as the list index and is also handed to
                    // the click listener.
                    int posisiData = holder.getAdapterPosition();

                    ViewHolderIsiData viewHolderIsiData = (ViewHolderIsiData) holder;
                    viewHolderIsiData.bindData(posisiData, mOnListItemClickListener);

                }

                break;
            default:


                break;

        }
    }

    public void setDataListBaru(List<DbWaktuTTSimpan> list) {
        // Appends instead of replacing. Call deleteDataLama first to replace the contents, then
        // refreshRecyclerView to redraw.
        mDbWaktuTTSimpanList.addAll(list);
        mIntPanjangData = mDbWaktuTTSimpanList.size();

    }

    public void deleteDataLama() {
        mDbWaktuTTSimpanList.clear();
        mIntPanjangData = mDbWaktuTTSimpanList.size();

    }

    public void refreshRecyclerView() {


        try {
            // The row count may change with every load (placeholder to rows, rows added or
            // removed), so the whole list is reset.
            notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * bindData captures the listener when a row is bound, so rows bound before this call keep the
     * old listener until they are bound again.
     */
    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        mOnListItemClickListener = onListItemClickListener;
    }

    protected class ViewHolderIsiData extends RecyclerView.ViewHolder {

        public View mViewContainer;

        public TextView mTextViewTanggal;
        public TextView mTextViewBulan;
        public TextView mTextViewTanggalPrelude;

        public TextView mTextViewWaktuTerbit;
        public TextView mTextViewWaktuTerbenam;

        public ViewHolderIsiData(View itemView) {

            super(itemView);

            mViewContainer = itemView;
            this.mTextViewTanggal = itemView.findViewById(R.id.teks_tanggal);
            this.mTextViewBulan = itemView.findViewById(R.id.teks_bulan);
            this.mTextViewTanggalPrelude = itemView.findViewById(R.id.teks_judul_list);

            mTextViewWaktuTerbit = itemView.findViewById(R.id.teks_waktu_terbit);
            mTextViewWaktuTerbenam = itemView.findViewById(R.id.teks_waktu_terbenam);


        }

        /**
         * Builds the prelude text, turns the stored millisecond timestamp into day and month
         * strings, fills the five text views, and installs a click handler that holds this
         * position and record.
         */
        public void bindData(final int posisiData, final OnListItemClickListener onListItemClickListener) {

            if (mIntPanjangData > 0) {
                final DbWaktuTTSimpan dbWaktuTTSimpan = mDbWaktuTTSimpanList.get(posisiData);

                String tanggalSimpanTeks = mStringTanggalListPrelude + " " + dbWaktuTTSimpan.getMStringTanggalSimpan();

                TglBlnList tglBlnList = mTanggalParsers.parseTanggalList(dbWaktuTTSimpan.getMLongTanggalSimpanMs());

                this.mTextViewTanggal.setText(tglBlnList.getStringTanggal());
                this.mTextViewBulan.setText(tglBlnList.getStringBulan());
                this.mTextViewTanggalPrelude.setText(tanggalSimpanTeks);

                mTextViewWaktuTerbit.setText(dbWaktuTTSimpan.getMStringWaktuTerbit());
                mTextViewWaktuTerbenam.setText(dbWaktuTTSimpan.getMStringWaktuterbenam());


                mViewContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (onListItemClickListener != null) {


                            // Delivery is deferred 250 ms on the Handler made in the constructor,
                            // which runs on the looper of the thread that built the adapter.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (onListItemClickListener != null) {


                                        onListItemClickListener.onListItemClick(posisiData, dbWaktuTTSimpan);
                                    }
                                }
                            }, 250);
                        }

                    }
                });


            }
        }

    }

    /**
     * Holder for the empty-list placeholder; nothing is bound into it.
     */
    protected class ViewHolderKosong extends RecyclerView.ViewHolder {
        public View mViewContainer;

        public ViewHolderKosong(View itemView) {
            super(itemView);
            mViewContainer = itemView;
        }
    }

    /**
     * Receives the adapter position and the record of the clicked row.
     */
    public interface OnListItemClickListener {
        void onListItemClick(int posisi, DbWaktuTTSimpan dbWaktuTTSimpan);

    }

}
