/*
 * Shows products in a RecyclerView, one row per ProductModel.Data, and reports row taps and
 * add-to-cart taps to a listener the caller supplies. onCreateViewHolder inflates
 * item_productlist, and the MyViewHolder constructor binds its views through ButterKnife.
 * onBindViewHolder passes each row's product to setToDataView, which fills in the name, image,
 * price and stock state and attaches the click handlers. Each holder keeps the sub-product id and
 * price that its add-to-cart button sends. doRefresh replaces the whole list and redraws every
 * row.
 */
package com.developer.findpanditji.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.developer.findpanditji.R;
import com.developer.findpanditji.product.model.ProductModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {
    Context context;
    ArrayList<ProductModel.Data> productDataList;
    OnProductClickEvent onProductClickEvent;

    public ProductListAdapter(Context context, ArrayList<ProductModel.Data> productDataList, OnProductClickEvent onProductClickEvent) {
        this.context = context;
        this.productDataList = productDataList;
        this.onProductClickEvent = onProductClickEvent;
    }

    /**
     * Stores the caller's list reference instead of a copy. notifyDataSetChanged redraws all rows
     * because no per-item changes are tracked.
     */
    public void doRefresh(ArrayList<ProductModel.Data> productDataList) {
        this.productDataList = productDataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView can add the row itself while the parent's
        // layout params still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productlist, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.setToDataView(productDataList.get(position), onProductClickEvent, holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing and
        // onBindViewHolder is never called.
        return (productDataList == null) ? 0 : productDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product_icon)
        RoundedImageView iv_product_icon;
        @BindView(R.id.tv_product_name)
        AppCompatTextView tv_product_name;
        @BindView(R.id.tv_product_price)
        AppCompatTextView tv_product_price;
        @BindView(R.id.btn_add_to_cart)
        AppCompatButton btn_add_to_cart;
        @BindView(R.id.tv_out_of_stock)
        AppCompatTextView tv_out_of_stock;
        @BindView(R.id.sms_sub_qty)
        SmartMaterialSpinner<String> sms_sub_qty;

        /**
         * Set from the selected sub-product, or to 0 when a multiple-quantity product has no
         * sizes. The add-to-cart click reads it when tapped, not when the row is bound.
         */
        int subProduct_id;
        /**
         * The price that is both shown and sent with add-to-cart. It comes from the selected size
         * in the spinner path and from ProductModel.Data.price otherwise.
         */
        int product_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Picks one of three paths: a size spinner (multiple quantity with at least one size),
         * product-level fields for a multiple-quantity product with an empty size list, or
         * product-level fields for a single-quantity product. All three paths set the price text
         * and the visibility of the out-of-stock label and the button.
         */
        public void setToDataView(ProductModel.Data productModel,
                                  OnProductClickEvent onProductClickEvent
                , MyViewHolder myViewHolder) {

            tv_product_name.setText(productModel.product_name);
            Glide.with(context).load(productModel.image)
                    .error(R.drawable.icon_orderlistplaceholder)
                    .placeholder(R.drawable.icon_orderlistplaceholder)
                    .into(iv_product_icon);

            // The spinner's labels are added in the same order as sub_product_details, so spinner
            // position i reads entry i. For example, sizes "500g" and "1kg" with max_quantity 0
            // and 3: position 0 shows out of stock and hides the button, and position 1 shows the
            // button with that size's price.
            if (productModel.is_multiple_quantity) {

                ArrayList<String> subProductList = new ArrayList<>();
                for (ProductModel.Sub_product_details subProduct_list : productModel.sub_product_details){
                    subProductList.add(subProduct_list.size);
                }
                if (subProductList.size() > 0) {
                    sms_sub_qty.setVisibility(View.VISIBLE);
                    sms_sub_qty.setItem(subProductList);
                    sms_sub_qty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // A max_quantity of 0 or less counts as out of stock. In this path,
                            // the price text and the button state change only when the spinner
                            // reports a selection.
                            if (productModel.sub_product_details.get(position).max_quantity < 1) {
                                tv_out_of_stock.setVisibility(View.VISIBLE);
                                btn_add_to_cart.setVisibility(View.GONE);
                            } else {
                                tv_out_of_stock.setVisibility(View.GONE);
                                btn_add_to_cart.setVisibility(View.VISIBLE);
                            }
                            subProduct_id = productModel.sub_product_details.get(position).sub_product_id;
                            product_price = productModel.sub_product_details.get(position).price;
                            // The text is the rs string resource followed by the integer price.
                            // For example, prefix plus 250 gives prefix250, with no separator
                            // added.
                            tv_product_price.setText(context.getString(R.string.rs)+product_price);
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } else {
                    // With an empty size list, the product-level price and max_quantity are used.
                    // subProduct_id is reset to 0, so add-to-cart sends no size.
                    sms_sub_qty.setVisibility(View.GONE);
                    subProduct_id = 0;
                    product_price = productModel.price;
                    tv_out_of_stock.setVisibility(productModel.max_quantity < 1 ? View.VISIBLE : View.GONE);
                    btn_add_to_cart.setVisibility(productModel.max_quantity < 1 ? View.GONE : View.VISIBLE);
                    tv_product_price.setText(context.getString(R.string.rs)+product_price);
                }
            } else {
                // Single-quantity products hide the spinner and use product-level stock and price,
                // with the same rule of less than 1 meaning out of stock.
                sms_sub_qty.setVisibility(View.GONE);
                if (productModel.max_quantity < 1) {
                    tv_out_of_stock.setVisibility(View.VISIBLE);
                    btn_add_to_cart.setVisibility(View.GONE);
                } else {
                    tv_out_of_stock.setVisibility(View.GONE);
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                }
                product_price = productModel.price;
                tv_product_price.setText(context.getString(R.string.rs)+product_price);
            }

            // Both listeners are attached again on every bind, so a recycled row reports the
            // product it currently shows, not the one it showed before.
            itemView.setOnClickListener(view -> {
                onProductClickEvent.OnProductClick(productModel);
            });

            btn_add_to_cart.setOnClickListener(view -> {
                // subProduct_id and product_price are read when the button is tapped, so the
                // latest spinner choice is sent. The row's image view is passed along with them.
                onProductClickEvent.OnAddToCartClick(productModel, subProduct_id, product_price,myViewHolder.iv_product_icon);
            });
        }
    }

    /**
     * Callbacks for a whole-row tap and for an add-to-cart tap that carries the chosen sub-product
     * id and price.
     */
    public interface OnProductClickEvent {
        void OnProductClick(ProductModel.Data productModel);
        void OnAddToCartClick(ProductModel.Data productModel, int subProduct_id, int product_price, RoundedImageView iv_product_icon);
    }
}
