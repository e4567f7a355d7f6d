/*
 * Shows product categories as RecyclerView cells, each with the category name and a Glide-loaded
 * image. The adapter starts with an empty list, and doRefresh swaps in a new list and redraws all
 * cells. A tap on a cell passes its ProductCategoryModel.Data to the OnActionListener set through
 * setOnInteractListener.
 */
package com.developer.findpanditji.product.adapter;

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
import com.developer.findpanditji.product.model.ProductCategoryModel;

import java.util.ArrayList;

public class ProductCategoryGridAdapter extends RecyclerView.Adapter<ProductCategoryGridAdapter.ViewHolder> {


    private final Context context;
    /**
     * Starts as an empty list; doRefresh may replace it with null, which getItemCount reports as
     * zero cells.
     */
    private ArrayList<ProductCategoryModel.Data> productCategoryDataList;

    public ProductCategoryGridAdapter(Context context) {
        productCategoryDataList = new ArrayList<>();
        this.context = context;
    }

    /**
     * Read when a cell is tapped, not when it is bound, so it must be set before the first tap.
     */
    private OnActionListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_cat_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.setDataToView(productCategoryDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return productCategoryDataList == null ? 0 : productCategoryDataList.size();
    }


    public void setOnInteractListener(final OnActionListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_puja_type)
        AppCompatTextView txt_god_name;
        @BindView(R.id.iv_type)
        AppCompatImageView iv_god;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setDataToView(final ProductCategoryModel.Data item) {
            txt_god_name.setText(item.product_category_name);
            Glide.with(context)
                    .load(item.image)
                    .apply(new RequestOptions().placeholder(R.drawable.icon_orderplaceholder).error(R.drawable.icon_orderplaceholder))
                    .into(iv_god);

            // listener is dereferenced without a check, so setOnInteractListener must have been
            // called before any cell is tapped.
            itemView.setOnClickListener(view -> listener.onItemClick(item));
        }
    }

    public interface OnActionListener {
        void onItemClick(final ProductCategoryModel.Data item);
    }

    /**
     * Stores the caller's list reference without copying, then redraws every cell.
     */
    public void doRefresh(final ArrayList<ProductCategoryModel.Data> productCategoryDataList) {
        this.productCategoryDataList = productCategoryDataList;
        notifyDataSetChanged();
    }
}
