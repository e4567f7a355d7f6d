/*
 * Fills the dashboard drawer from NavigationModel entries, inflating each row from item_navigation
 * and setting the model's icon resource and name. A tap passes the row's model and its adapter
 * position, read at the moment of the tap, to the listener given in the constructor. The list is
 * kept by reference and read by position on each bind.
 */
package com.developer.findpanditji.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.findpanditji.R;
import com.developer.findpanditji.models.NavigationModel;

import java.util.ArrayList;

/**
 * The dashboard drawer's entries: an icon and a name each. Tapping a row reports its model and
 * position.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.MyViewHolder> {

    Context context;
    /**
     * Its size is the row count, and rows are read from it by position.
     */
    ArrayList<NavigationModel> arrayList;
    /**
     * Called on every tap with no null check, so a listener has to be supplied.
     */
    OnNavigationClick onNavigationClick;

    public NavigationAdapter(Context context, ArrayList<NavigationModel> arrayList, OnNavigationClick onNavigationClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onNavigationClick = onNavigationClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NavigationModel navigationModel = arrayList.get(position);
        holder.iv_navigation_icon.setImageResource(navigationModel.getNavigationImage());
        holder.txt_navigation_name.setText(navigationModel.getNavigationName());
        // getAdapterPosition is read at tap time, so it follows moves made since binding; it is -1
        // (NO_POSITION) while the row is being removed.
        holder.itemView.setOnClickListener(v -> onNavigationClick.OnNavigationClick(navigationModel, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnNavigationClick {
        void OnNavigationClick(NavigationModel navigationModel, int position);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView iv_navigation_icon;
        AppCompatTextView txt_navigation_name;

        public MyViewHolder(View view) {
            super(view);
            iv_navigation_icon = view.findViewById(R.id.iv_navigation_icon);
            txt_navigation_name = view.findViewById(R.id.txt_navigation_name);
        }
    }
}
