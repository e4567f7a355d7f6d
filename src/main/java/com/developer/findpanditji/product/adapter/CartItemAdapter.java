/*
 * Shows the shopping cart as a list in which each row displays a product's name, image, quantity
 * and total. Each row lets the user change the quantity, pick a size variant or remove the item.
 * doRefresh swaps in the whole item list, and each bind wires the row's controls to the item it
 * shows. Quantity and size changes are written into the item object in place, the row is redrawn,
 * and the change is reported through OnActionListener, which must be set with
 * setOnInteractListener before any row control is used. Removal goes through a confirmation
 * dialog, except when a single-size item's quantity drops below one.
 */
package com.developer.findpanditji.product.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.developer.findpanditji.R;
import com.developer.findpanditji.product.model.CartDataModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Objects;

public class CartItemAdapter extends RecyclerView.Adapter<CartItemAdapter.MyViewHolder> {

    /**
     * Starts empty so getItemCount returns zero before the first doRefresh. The list passed to
     * doRefresh is held by reference, and the rows edit its items in place.
     */
    ArrayList<CartDataModel.Cart_items> cartDataItemList = new ArrayList<>();
    Context context;
    /**
     * Receives every row event. It is called without a null check, so it must be set before a user
     * can touch a row.
     */
    private OnActionListener listener;

    public void doRefresh(ArrayList<CartDataModel.Cart_items> cartDataItemList) {
        // The whole list is redrawn because no per-item differences are computed.
        this.cartDataItemList = cartDataItemList;
        notifyDataSetChanged();
    }

    public CartItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setDataToView(cartDataItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return cartDataItemList.size();
    }

    public void setOnInteractListener(OnActionListener onInteractListener) {
        this.listener = onInteractListener;
    }

    /**
     * Builds a confirmation dialog from the shared dynamic_dialog layout, shows only its
     * remove-item section and displays the product name of the item at position. Back and outside
     * touches cannot close it, so the user must choose OK or cancel. OK passes the item to
     * onItemRemove and leaves the actual removal to the listener.
     */
    public void showRemoveItemDialog(int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dynamic_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // The transparent window background lets the layout's own shape show, and the dialog width
        // is stretched to the full screen.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        LinearLayout mainLay = dialog.findViewById(R.id.div_remove_item);
        mainLay.setVisibility(View.VISIBLE);

        AppCompatTextView tv_title = dialog.findViewById(R.id.txt_title);
        tv_title.setText(R.string.tv_remove_item);

        AppCompatTextView tv_item_title = dialog.findViewById(R.id.txt_item_title);
        tv_item_title.setText(cartDataItemList.get(position).product_details.product_name);

        AppCompatButton btnCancel = dialog.findViewById(R.id.btn_cancel_request);
        AppCompatButton btnConfirm = dialog.findViewById(R.id.btn_confirm_request);
        btnConfirm.setText(R.string.ok);

        btnConfirm.setOnClickListener(v -> {
            // The item is looked up at click time, using the position captured when the dialog
            // opened.
            listener.onItemRemove(cartDataItemList.get(position));
            dialog.dismiss();
        });

        btnCancel.setOnClickListener((View v) -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Holds one cart row. Its listeners are replaced on every bind, so a recycled holder acts on
     * the item it now shows rather than on one captured earlier.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product_icon)
        RoundedImageView iv_product_icon;
        @BindView(R.id.tv_product_name)
        AppCompatTextView tv_product_name;
        @BindView(R.id.tv_product_amt)
        AppCompatTextView tv_product_amt;
        @BindView(R.id.tv_qty)
        AppCompatTextView tv_qty;

        @BindView(R.id.iv_increase_qty)
        AppCompatImageView iv_increase_qty;
        @BindView(R.id.iv_decrease_qty)
        AppCompatImageView iv_decrease_qty;

        @BindView(R.id.iv_remove)
        AppCompatImageView iv_remove;

        @BindView(R.id.sms_cart_sub_qty)
        SmartMaterialSpinner<String> sms_cart_sub_qty;

        /**
         * Sub-product id from the last spinner selection that was accepted without the
         * out-of-stock alert. The alert's OK button reports this value.
         */
        int subProduct_id;
        // False while the spinner selection is set from code, so the listener is not notified
        private boolean isSelectionEventApplicable = true;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from data, then branches on whether the product comes in several sizes.
         * For sized products, the spinner lists each sub-product's size and selects the one
         * matching data.sub_product_id, and quantity is limited and priced per sub-product.
         * Otherwise the spinner is hidden and the product's own price and max_quantity apply. The
         * quantity text written here is parsed back later to test the limit; this works because it
         * is always produced from an int.
         */
        public void setDataToView(CartDataModel.Cart_items data) {
            tv_product_name.setText(data.product_details.product_name);
            tv_qty.setText(String.valueOf(data.quantity));
            tv_product_amt.setText(context.getString(R.string.rs) + data.net_amount);
            Glide.with(context).load(data.product_details.image).placeholder(R.drawable.icon_orderlistplaceholder).into(iv_product_icon);

            if (data.product_details.is_multiple_quantity) {
                ArrayList<String> spinnerItemList = new ArrayList<>();

                // Spinner entries follow the order of sub_product_details, so a spinner position
                // indexes that list directly.
                for (CartDataModel.Sub_product_details subProduct : data.product_details.sub_product_details) {
                    spinnerItemList.add(subProduct.size);
                }

                if (spinnerItemList.size() > 0) {
                    sms_cart_sub_qty.setVisibility(View.VISIBLE);
                    sms_cart_sub_qty.setItem(spinnerItemList);

                    sms_cart_sub_qty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Picking a size whose stock limit is below the current quantity shows
                            // an alert instead of switching. For example, quantity 4 with
                            // max_quantity 3 triggers the alert, while max_quantity 4 is accepted.
                            // Selections made from code skip this test.
                            if (data.product_details.sub_product_details.get(position).max_quantity < data.quantity && isSelectionEventApplicable) {
                                showOutOfStockDialog();
                            } else {
                                subProduct_id = data.product_details.sub_product_details.get(position).sub_product_id;
                                data.sub_product_id = subProduct_id;
                                // The total is re-priced for the new size: price 150 with quantity
                                // 3 gives net_amount 450.
                                data.net_amount = data.product_details.sub_product_details.get(position).price * data.quantity;
                                tv_product_amt.setText(context.getString(R.string.rs) + data.net_amount);
                                // Only user selections are reported. A selection made from code
                                // during bind only updates the row.
                                if (isSelectionEventApplicable) {
                                    listener.onCategorySelect(data, subProduct_id);
                                }
                                // Re-arms reporting once the code-made selection has been
                                // absorbed.
                                isSelectionEventApplicable = true;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }


                        // Alert-only use of the shared dialog with the cancel button hidden, so OK
                        // is the only way to close it. OK reports the item with subProduct_id,
                        // which at this point still holds the last accepted sub-product rather
                        // than the one just picked.
                        private void showOutOfStockDialog() {
                            Dialog dialog = new Dialog(context);
                            dialog.setContentView(R.layout.dynamic_dialog);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);

                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                            LinearLayout mainLay = dialog.findViewById(R.id.div_out_of_stock);
                            mainLay.setVisibility(View.VISIBLE);

                            AppCompatTextView tv_title = dialog.findViewById(R.id.txt_title);
                            tv_title.setText(R.string.alert);

                            AppCompatButton btnCancel = dialog.findViewById(R.id.btn_cancel_request);
                            AppCompatButton btnConfirm = dialog.findViewById(R.id.btn_confirm_request);
                            btnConfirm.setText(R.string.ok);

                            btnConfirm.setOnClickListener(v -> {
                                listener.onCategorySelect(data, subProduct_id);
                                dialog.dismiss();
                            });
                            btnCancel.setVisibility(View.GONE);
                            dialog.show();
                        }
                    });

                    // Restores the item's saved size in the spinner. The flag is cleared first, so
                    // the resulting selection event neither shows the alert nor calls the
                    // listener. If no sub-product matches, the spinner keeps its current selection
                    // and the flag stays set.
                    for (int i = 0; i < spinnerItemList.size(); i++) {
                        if (data.sub_product_id == data.product_details.sub_product_details.get(i).sub_product_id) {
                            isSelectionEventApplicable = false;
                            sms_cart_sub_qty.setSelection(i);
                            break;
                        }
                    }
                } else {
                    sms_cart_sub_qty.setVisibility(View.VISIBLE);
                }

                // Greys out the increase button when the displayed quantity has reached the chosen
                // sub-product's max_quantity. For example, quantity 5 with max 5 is shown
                // disabled, while 4 with max 5 is enabled. If no sub-product matches, the button
                // keeps the look it had from its previous bind.
                for (int i = 0; i < data.product_details.sub_product_details.size(); i++) {
                    if (data.sub_product_id == data.product_details.sub_product_details.get(i).sub_product_id) {
                        if (Integer.parseInt(tv_qty.getText().toString()) >= data.product_details.sub_product_details.get(i).max_quantity) {
                            iv_increase_qty.setBackgroundResource(R.drawable.round_rect_disable_btn_increase_decrease);
                            iv_increase_qty.setColorFilter(context.getResources().getColor(R.color.remoteBackground));
                        } else {
                            iv_increase_qty.setBackgroundResource(R.drawable.round_rect_btn_increase_decrease);
                            iv_increase_qty.setColorFilter(context.getResources().getColor(R.color.color_white));
                        }
                    }
                }

                /*Code of decreasing quantity */
                iv_decrease_qty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Going below one counts as removal: at quantity 1 the remove dialog opens
                        // instead of the quantity reaching 0.
                        if (data.quantity - 1 < 1) {
                            showRemoveItemDialog(getAdapterPosition());
                            return;
                        }
                        --data.quantity;
                        // Re-prices using the unit price of the item's current sub-product. If no
                        // sub-product matches, net_amount keeps its old value.
                        for (CartDataModel.Sub_product_details subProduct : data.product_details.sub_product_details) {
                            if (data.sub_product_id == subProduct.sub_product_id) {
                                data.net_amount = subProduct.price * data.quantity;
                                tv_product_amt.setText(context.getString(R.string.rs) + data.net_amount);
                                break;
                            }
                        }
                        // Rebinding the row refreshes the quantity text and the increase button's
                        // look from the edited item.
                        notifyItemChanged(getAdapterPosition());
                        // Opcode 0 marks a decrease and 1 marks an increase.
                        listener.onDataChanged(data, 0);
                    }
                });

                /*Code of increasing quantity*/
                iv_increase_qty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set to true when the current sub-product is already at its max_quantity,
                        // in which case the click does nothing.
                        boolean isQuantityIncreased = false;
                        ArrayList<CartDataModel.Sub_product_details> subProductListData = data.product_details.sub_product_details;

                        for (int i = 0; i < subProductListData.size(); i++) {
                            CartDataModel.Sub_product_details subProduct = subProductListData.get(i);
                            // The limit is checked against the quantity text from the last bind.
                            // That text matches data.quantity because every change rebinds the
                            // row.
                            if (data.sub_product_id == subProduct.sub_product_id && Integer.parseInt(tv_qty.getText().toString()) >= data.product_details.sub_product_details.get(i).max_quantity) {
                                isQuantityIncreased = true;
                                break;
                            }
                        }
                        if (isQuantityIncreased) return;
                        ++data.quantity;
                        for (CartDataModel.Sub_product_details subProduct : data.product_details.sub_product_details) {
                            if (data.sub_product_id == subProduct.sub_product_id) {
                                data.net_amount = subProduct.price * data.quantity;
                                tv_product_amt.setText(context.getString(R.string.rs) + data.net_amount);
                                break;
                            }
                        }
                        notifyItemChanged(getAdapterPosition());
                        listener.onDataChanged(data, 1);
                    }
                });

            } else {
                sms_cart_sub_qty.setVisibility(View.GONE);
                if (Integer.parseInt(tv_qty.getText().toString()) >= data.product_details.max_quantity) {
                    iv_increase_qty.setBackgroundResource(R.drawable.round_rect_disable_btn_increase_decrease);
                    iv_increase_qty.setColorFilter(context.getResources().getColor(R.color.remoteBackground));
                } else {
                    iv_increase_qty.setBackgroundResource(R.drawable.round_rect_btn_increase_decrease);
                    iv_increase_qty.setColorFilter(context.getResources().getColor(R.color.color_white));
                }

                iv_decrease_qty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike sized products, quantity 1 here reports removal straight to the
                        // listener without a confirmation dialog.
                        if (data.quantity - 1 < 1) {
                            listener.onItemRemove(data);
                            return;
                        }
                        --data.quantity;
                        // For example, price 200 with quantity dropping from 3 to 2 gives
                        // net_amount 400. The amount text is refreshed by the rebind below.
                        data.net_amount = data.product_details.price * data.quantity;
                        notifyItemChanged(getAdapterPosition());
                        listener.onDataChanged(data, 0);
                    }
                });

                /*Code of increasing quantity*/
                iv_increase_qty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At or above max_quantity the click is ignored; for example, quantity 5
                        // with max 5 does nothing.
                        if (Integer.parseInt(tv_qty.getText().toString()) >= data.product_details.max_quantity) {
                            return;
                        }
                        ++data.quantity;
                        data.net_amount = data.product_details.price * data.quantity;
                        tv_product_amt.setText(context.getString(R.string.rs) + data.net_amount);
                        notifyItemChanged(getAdapterPosition());
                        listener.onDataChanged(data, 1);
                    }
                });
            }

            // The remove icon asks for confirmation for both sized and single-size products.
            iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRemoveItemDialog(getAdapterPosition());
                }
            });

            // Tapping elsewhere in the row passes the product details, not the cart item, to the
            // listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(data.product_details);
                }
            });
        }
    }

    /**
     * Callbacks through which row actions leave the adapter. The adapter edits the item itself but
     * never removes rows from its list; that is left to the implementer.
     */
    public interface OnActionListener {
        /**
         * opcode is 0 for a quantity decrease and 1 for an increase.
         */
        void onDataChanged(CartDataModel.Cart_items data, int opcode);

        void onCategorySelect(CartDataModel.Cart_items data, int subProductID);

        void onItemClick(CartDataModel.Product_details data);

        void onItemRemove(CartDataModel.Cart_items data);
    }

}
