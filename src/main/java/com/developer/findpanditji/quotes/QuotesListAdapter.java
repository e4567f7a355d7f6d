/*
 * Fills a RecyclerView with quote images. The quotes list drives getItemCount and
 * onBindViewHolder, and each row loads its media_url into the image with Glide. A tap on the row
 * or on its share frame goes to a single OnActionListener, together with the row's position and
 * Data. The owner must call setOnInteractListener before rows can be tapped, and it swaps in whole
 * lists through doRefresh.
 */
package com.developer.findpanditji.quotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.developer.findpanditji.R;

import java.util.ArrayList;

public class QuotesListAdapter extends RecyclerView.Adapter<QuotesListAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts empty, so getItemCount returns 0 until the first doRefresh.
     */
    private ArrayList<QuotesDataModel.Data> quotes = new ArrayList<>();
    private OnActionListener listener;

    public QuotesListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_quote, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final QuotesDataModel.Data data = quotes.get(position);

        Glide.with(context)
                .load(data.media_url)
                .apply(new RequestOptions().placeholder(R.drawable.icon_quotes).error(R.drawable.icon_quotes))
                .into(holder.iv_image);

        // Both click listeners are set again on every bind, because a recycled holder would
        // otherwise still report the position and data of the row it showed before.
        holder.itemView.setOnClickListener(view -> listener.onRecycleViewItemClick(position, data));

        holder.fl_share.setOnClickListener(view -> listener.onQuoteShareClick(position, data));

    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    /**
     * Keeps the caller's list object itself, not a copy. notifyDataSetChanged redraws every row
     * because no per-item diff is computed.
     */
    public void doRefresh(ArrayList<QuotesDataModel.Data> news) {
        this.quotes = news;
        notifyDataSetChanged();
    }

    public void setOnInteractListener(OnActionListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        AppCompatImageView iv_image;
        @BindView(R.id.fl_share)
        FrameLayout fl_share;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills iv_image and fl_share from the inflated row before the adapter binds any data.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks get the position captured at bind time and that row's Data.
     */
    public interface OnActionListener {
        void onRecycleViewItemClick(int position, QuotesDataModel.Data data);

        void onQuoteShareClick(int position, QuotesDataModel.Data data);
    }

}
