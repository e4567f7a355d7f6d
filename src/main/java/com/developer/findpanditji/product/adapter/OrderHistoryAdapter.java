/*
 * Lists the cart items of one order in a RecyclerView, using a list fixed at construction. Each
 * row shows the product image through Glide, the product name, the quantity and the net amount.
 * For multi-quantity products, the quantity is followed by the size of the matching sub-product.
 */
package com.developer.findpanditji.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.product.model.ProductOrderHistoryModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.MyViewHolder> {
    Context context;
    /**
     * Set only by the constructor; a null list shows zero rows.
     */
    ArrayList<ProductOrderHistoryModel.Cart_items> orderHistoryList;

    public OrderHistoryAdapter(Context context, ArrayList<ProductOrderHistoryModel.Cart_items> orderHistoryList) {
        this.context = context;
        this.orderHistoryList = orderHistoryList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setDataToView(orderHistoryList.get(position));
    }

    @Override
    public int getItemCount() {
        return orderHistoryList == null ? 0 : orderHistoryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_icon)
        RoundedImageView iv_product_icon;
        @BindView(R.id.tv_product_name)
        AppCompatTextView tv_product_name;
        @BindView(R.id.tv_product_qty)
        AppCompatTextView tv_product_qty;
        @BindView(R.id.tv_product_price)
        AppCompatTextView tv_product_price;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDataToView(ProductOrderHistoryModel.Cart_items cart_items) {
            // The same drawable serves as placeholder and error image, so rows with a missing or
            // failing image look alike.
            Glide.with(context)
                    .load(cart_items.product_details.image)
                    .placeholder(R.drawable.icon_orderlistplaceholder)
                    .error(R.drawable.icon_orderlistplaceholder)
                    .into(iv_product_icon);
            tv_product_name.setText(cart_items.product_details.product_name);
            // The plain quantity is shown first and kept when no sub-product id matches. Each
            // match overwrites it with the quantity and that sub-product's size, so the last match
            // wins; for example, quantity 2 with a matching size S shows "2 (S)".
            if (cart_items.product_details.is_multiple_quantity) {
                tv_product_qty.setText(String.valueOf(cart_items.quantity));
                for (int i = 0; i < cart_items.product_details.sub_product_details.size(); i++) {
                    if (cart_items.sub_product_id == cart_items.product_details.sub_product_details.get(i).sub_product_id) {
                        tv_product_qty.setText(cart_items.quantity + " (" + cart_items.product_details.sub_product_details.get(i).size + ")");
                    }
                }
            } else {
                tv_product_qty.setText(String.valueOf(cart_items.quantity));
            }
            // The amount is prefixed with the rs string resource.
            tv_product_price.setText(context.getString(R.string.rs) + cart_items.net_amount);

        }
    }
}
