/*
 * Binds live darshan entries to grid cells inflated from item_live_darshan. Each cell gets the
 * entry's name, its count as text, and an image loaded with Glide that falls back to
 * puja_placeholder while loading and on failure. The adapter keeps the caller's list by reference,
 * so later changes to it show only after the adapter is notified.
 */
package com.developer.findpanditji.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.LiveDarshanModel;

import java.util.ArrayList;

/**
 * The temples of the live darshan grid: picture, name and how often the video was opened. A tap
 * hands the temple to the listener.
 */
public class LiveDarshanAdapter extends RecyclerView.Adapter<LiveDarshanAdapter.MyViewHolder> {
    /**
     * Used only as the Glide context for image loads; cells are inflated from the parent's own
     * context.
     */
    Context context;
    /**
     * Read by position in onBindViewHolder, and its size is the cell count, so it must not be
     * null.
     */
    ArrayList<LiveDarshanModel.Data> liveDarshanList;
    /**
     * May be null; taps are then ignored.
     */
    OnRecyclerItemClickEvent onRecyclerClickEvent;

    public LiveDarshanAdapter(Context context, ArrayList<LiveDarshanModel.Data> liveDarshanList,
                              OnRecyclerItemClickEvent onRecyclerClickEvent) {
        this.context = context;
        this.liveDarshanList = liveDarshanList;
        this.onRecyclerClickEvent = onRecyclerClickEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_darshan, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LiveDarshanModel.Data data = liveDarshanList.get(position);
        holder.txt_temple_name.setText(data.name);
        // The count is turned into text first, because an int passed straight to setText would be
        // taken as a string resource id.
        holder.txt_views.setText(String.valueOf(data.count));
        Glide.with(context)
                .load(data.image)
                .error(R.drawable.puja_placeholder)
                .placeholder(R.drawable.puja_placeholder)
                .into(holder.iv_temple);
        // The listener receives the position captured when this cell was bound, not one read at
        // tap time.
        holder.itemView.setOnClickListener(v -> {
            if (onRecyclerClickEvent != null) {
                onRecyclerClickEvent.OnItemClick(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return liveDarshanList.size();
    }

    public interface OnRecyclerItemClickEvent {
        void OnItemClick(LiveDarshanModel.Data data, int position);
    }

    /**
     * Looks up the three views once per inflated cell, so rebinding a recycled cell does not
     * search the view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView iv_temple;
        AppCompatTextView txt_temple_name;
        AppCompatTextView txt_views;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_temple = itemView.findViewById(R.id.iv_temple);
            txt_temple_name = itemView.findViewById(R.id.txt_temple_name);
            txt_views = itemView.findViewById(R.id.txt_views);
        }
    }
}
