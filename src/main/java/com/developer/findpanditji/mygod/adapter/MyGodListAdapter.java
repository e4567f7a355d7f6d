/*
 * Shows the list of GodModel.Data given to doRefresh, one row per god with its name and a
 * Glide-loaded icon, and hands row clicks to the listener set through setOnInteractListener. Apart
 * from the model type, name field, placeholder image and listener method, it works like the mantra
 * category list adapter in this package.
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
import com.developer.findpanditji.mygod.models.GodModel;

import java.util.ArrayList;

public class MyGodListAdapter extends RecyclerView.Adapter<MyGodListAdapter.ViewHolder> {

    private final Context context;

    private OnActionListener listener;

    private ArrayList<GodModel.Data> gods = new ArrayList<>();

    public MyGodListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_god_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyGodListAdapter.ViewHolder holder, int position) {

        GodModel.Data data = gods.get(position);
        holder.txt_god_name.setText(data.god_name);

        // The no-god icon shows while the image loads and stays if loading fails, so a missing or
        // unusable icon value still leaves an image in the row.
        Glide.with(context).load(data.icon)
                .apply(new RequestOptions().placeholder(R.drawable.icon_no_god)
                        .error(R.drawable.icon_no_god)).into(holder.iv_god);


        // Clicks report the position captured at bind time together with the entry; a listener
        // must have been set first.
        holder.itemView.setOnClickListener(view -> {
            listener.onItemClick(position, data);
        });
    }

    @Override
    public int getItemCount() {
        return gods.size();
    }

    /**
     * The caller's list is stored as is and every row is redrawn; it must be non-null, since
     * getItemCount calls size on it.
     */
    public void doRefresh(ArrayList<GodModel.Data> gods) {
        this.gods = gods;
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

        void onItemClick(int pos, GodModel.Data data);
    }
}
