/*
 * Shows selectable mantra names and keeps the selection in selectedMantra as a
 * mahasangrah_details_id, not as a row position. Binding colours the row whose id matches black
 * and all others grey. A row click or setSelectedMantra updates that id, tells the listener and
 * redraws every row. The inner ViewHolder reads and writes the adapter's selection directly.
 */
package com.developer.findpanditji.mygod.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.mygod.models.MantraListModel;

import java.util.ArrayList;

public class SelectMantraListAdapater extends RecyclerView.Adapter<SelectMantraListAdapater.ViewHolder> {


    private final Context context;
    OnActionListener listener;
    private ArrayList<MantraListModel.Data> mantraListData = new ArrayList<>();
    /**
     * -1 means nothing is selected, as long as no entry has id -1.
     */
    int selectedMantra = -1;

    public void doRefresh(ArrayList<MantraListModel.Data> mantra_list_data) {
        this.mantraListData = mantra_list_data;
        notifyDataSetChanged();
    }

    public SelectMantraListAdapater(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_mantra_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectMantraListAdapater.ViewHolder holder, int position) {

        holder.setToDataView(mantraListData.get(position), position);
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty here.
        return mantraListData == null ? 0 : mantraListData.size();
    }

    /**
     * Stores the id, then calls the listener for every entry whose id matches, so duplicates are
     * each reported and an unknown id reports none; the rows are redrawn either way. This needs a
     * non-null list and a listener set beforehand.
     */
    public void setSelectedMantra(int id) {
        selectedMantra = id;
        int length = mantraListData.size();
        for (int i = 0; i < length; i++) {
            MantraListModel.Data data = mantraListData.get(i);
            if (data.mahasangrah_details_id == id) {
                listener.onMantraSelect(i, data);
            }

        }
        notifyDataSetChanged();
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_mantra_name)
        AppCompatTextView tv_mantra_name;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }

        public void setToDataView(MantraListModel.Data data, int position) {
            tv_mantra_name.setText(data.title);

            if (selectedMantra == data.mahasangrah_details_id) {
                tv_mantra_name.setTextColor(Color.parseColor("#000000"));

            } else {
                tv_mantra_name.setTextColor(Color.parseColor("#707070"));
            }


            // The listener runs before the selection changes, so it still sees the previous id in
            // selectedMantra; the full redraw then recolours both the old and the new rows.
            itemView.setOnClickListener(v -> {

                listener.onMantraSelect(position, data);
                selectedMantra = data.mahasangrah_details_id;
                notifyDataSetChanged();
            });

        }
    }

    public interface OnActionListener {

        void onMantraSelect(int pos,MantraListModel.Data data);
    }
}
