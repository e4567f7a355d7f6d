/*
 * Shows one row per MahasangrahModel.Data from the list given to doRefresh, each with its title
 * and an icon loaded by Glide. Clicking a row passes its position and entry to the listener set
 * through setOnInteractListener, which must be set before the first click.
 */
package com.developer.findpanditji.mygod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.developer.findpanditji.R;
import com.developer.findpanditji.mygod.models.MahasangrahModel;

import java.util.ArrayList;
import java.util.List;

public class MantrasListAdapter extends RecyclerView.Adapter<MantrasListAdapter.ViewHolder> {

    private final Context context;

    private OnActionListener listener;

    private List<MahasangrahModel.Data> mahasangrahDatas = new ArrayList<>();

    public MantrasListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the context passed to the constructor, not the parent's, and use
        // the same row layout as the god list.
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_god_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MantrasListAdapter.ViewHolder holder, int position) {
        MahasangrahModel.Data data = mahasangrahDatas.get(position);
        holder.txt_god_name.setText(data.title);

        // The icon is loaded from data.icon into the row image, and the mantra placeholder shows
        // while it loads and also when the load fails.
        Glide.with(context).load(data.icon)
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_mantra)
                        .error(R.drawable.placeholder_mantra)).into(holder.iv_god);


        // The position reported is the one at bind time, captured by the lambda.
        holder.itemView.setOnClickListener(view -> {

            listener.onRecycleViewItemClick(position, data);
        });
    }

    @Override
    public int getItemCount() {
        return mahasangrahDatas.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws all rows; the list must be
     * non-null because getItemCount calls size on it directly.
     */
    public void doRefresh(List<MahasangrahModel.Data> mahasangrahDatas) {
        this.mahasangrahDatas = mahasangrahDatas;
        notifyDataSetChanged();
    }

    public void setOnInteractListener(OnActionListener listener) {
        this.listener = listener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_puja_type)
        AppCompatTextView txt_god_name;
        @BindView(R.id.iv_type)
        AppCompatImageView iv_god;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnActionListener {

        void onRecycleViewItemClick(int pos, MahasangrahModel.Data data);
    }
}
