/*
 * Shows a list of identical rows whose number is only an integer count, with no data behind them.
 * doRefresh sets the count and redraws. Each row click removes one row by lowering the count, then
 * reports the clicked position and the new count to the listener set through
 * setOnInteractListener.
 */
package com.developer.findpanditji.mygod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;

public class MalaAdapter extends RecyclerView.Adapter<MalaAdapter.ViewHolder> {

    private final Context context;

    int listCount;

    private OnActionListener listener;

    public void doRefresh(int listCount) {
        this.listCount = listCount;
        notifyDataSetChanged();
    }

    public void setOnInteractListener(OnActionListener listener) {
        this.listener = listener;
    }

    public MalaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mala, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Example: with listCount 5, clicking position 2 lowers the count to 4, animates removal
        // at 2, marks positions 0 to 3 as changed and calls the listener with (2, 4). The listener
        // must be set before any click.
        holder.itemView.setOnClickListener(view -> {
            listCount--;
            notifyItemRemoved(position);
            notifyItemRangeChanged(0, listCount);
            listener.onRecycleViewItemClick(position, listCount);
        });
    }

    @Override
    public int getItemCount() {
        return listCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_mala)
        AppCompatImageView imageMala;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnActionListener {

        void onRecycleViewItemClick(int pos, int listCount);
    }
}
