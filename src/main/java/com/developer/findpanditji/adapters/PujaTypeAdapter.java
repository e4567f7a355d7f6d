/*
 * Shows puja types with name, image and count, and narrows the rows with a text filter. Two lists
 * work together: easyPoojaDataArrayList is the full set the filter searches, and filterArrayList
 * is what the rows show and count. The filter builds a new shown list off the UI thread and swaps
 * it in when publishing. refreshList points both fields at the same new list. Tapping a row sends
 * its item and position to the click listener.
 */
package com.developer.findpanditji.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.easy_pooja.EasyPoojaData;
import com.developer.findpanditji.utility.Globals;

import java.util.ArrayList;

public class PujaTypeAdapter extends RecyclerView.Adapter<PujaTypeAdapter.MyViewHolder> {
    Context context;
    /**
     * Full source list for searching, and the currently shown subset; getItemCount and
     * onBindViewHolder read only the latter.
     */
    ArrayList<EasyPoojaData> easyPoojaDataArrayList, filterArrayList;
    OnRecyclerItemClickEvent onRecyclerClickEvent;


    public PujaTypeAdapter(Context context, ArrayList<EasyPoojaData> filterArrayList,
                           OnRecyclerItemClickEvent onRecyclerClickEvent) {
        this.context = context;
        this.filterArrayList = filterArrayList;
        // The source is a copy, so filtering, which replaces only filterArrayList, leaves the
        // searchable set whole.
        easyPoojaDataArrayList = new ArrayList<>(filterArrayList);
        this.onRecyclerClickEvent = onRecyclerClickEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_puja_type, parent, false);
        return new MyViewHolder(view);
    }

    public void refreshList(ArrayList<EasyPoojaData> arrayList) {
        this.filterArrayList = arrayList;
        // After a refresh, both fields refer to the caller's single list until the next filter run
        // replaces filterArrayList.
        easyPoojaDataArrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The item is looked up by the holder's adapter position, while the click below reports
        // the position argument captured at bind time.
        int adapterPos = holder.getAdapterPosition();
        final EasyPoojaData easyPoojaData = filterArrayList.get(adapterPos);
        holder.txt_puja_type.setText(easyPoojaData.getPujaName());
        Globals.LoadImagewithURL(context, holder.iv_type, easyPoojaData.getPujaImage());
        Glide
                .with(context)
                .load(easyPoojaData.getPujaImage())
                .error(R.drawable.puja_placeholder)
                .placeholder(R.drawable.puja_placeholder)
                .into(holder.iv_type);
        // The count is turned into text before it is set on the view.
        holder.txt_views.setText(String.valueOf(easyPoojaData.getCount()));
        holder.itemView.setOnClickListener(v -> {
            if (onRecyclerClickEvent != null) {
                onRecyclerClickEvent.OnItemClick(easyPoojaData, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return filterArrayList.size();
    }

    public interface OnRecyclerItemClickEvent {
        void OnItemClick(EasyPoojaData easyPoojaData, int position);
    }

    public Filter getFilter() {
        return pujaFilter;
    }

    /**
     * Per the Filter contract, performFiltering runs on a worker thread and publishResults on the
     * UI thread, so only the latter touches adapter state.
     */
    private final Filter pujaFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // A blank or all-space query returns the full source list itself. Otherwise, names are
            // matched case-insensitively by substring, so "ganesh" keeps "Shri Ganesh Puja".
            String searchString = charSequence.toString().trim();
            ArrayList<EasyPoojaData> filteredPuja = new ArrayList<>();
            if (searchString.isEmpty()) {
                filteredPuja = easyPoojaDataArrayList;
            } else {
                for (EasyPoojaData puja : easyPoojaDataArrayList) {
                    if (puja.getPujaName().toLowerCase().contains(searchString.toLowerCase())
                            || puja.getPujaName().equalsIgnoreCase(searchString)) {
                        filteredPuja.add(puja);
                    }
                }

            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredPuja;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The shown list is replaced by the filter's result and every row is rebound; the
            // source list is not touched.
            filterArrayList = (ArrayList<EasyPoojaData>) filterResults.values;
            notifyDataSetChanged();
        }
    };

    /**
     * Fields are package-private so the matching binding class can fill them when ButterKnife.bind
     * runs in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_views)
        AppCompatTextView txt_views;
        @BindView(R.id.txt_puja_type)
        AppCompatTextView txt_puja_type;
        @BindView(R.id.iv_type)
        AppCompatImageView iv_type;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
