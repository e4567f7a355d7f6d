/*
 * Connects a MyViewHolder's six view fields to the views with matching ids inside one item layout,
 * and later clears those fields. The constructor finds each id under source and casts it to the
 * field's type. Utils.findRequiredViewAsType fails with the given description string when a view
 * is missing or has a different type. unbind can succeed only once per binding because it clears
 * the target before it clears the fields.
 */
package com.developer.findpanditji.product.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.developer.findpanditji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProductListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. A null value marks a binding that was already
   * cleared, which is why a second unbind throws.
   */
  private ProductListAdapter.MyViewHolder target;

  public ProductListAdapter$MyViewHolder_ViewBinding(ProductListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv_product_icon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'iv_product_icon'", RoundedImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", AppCompatTextView.class);
    target.btn_add_to_cart = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'btn_add_to_cart'", AppCompatButton.class);
    target.tv_out_of_stock = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tv_out_of_stock'", AppCompatTextView.class);
    target.sms_sub_qty = Utils.findRequiredViewAsType(source, R.id.sms_sub_qty, "field 'sms_sub_qty'", SmartMaterialSpinner.class);
  }

  @Override
  public void unbind() {
    ProductListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_product_icon = null;
    target.tv_product_name = null;
    target.tv_product_price = null;
    target.btn_add_to_cart = null;
    target.tv_out_of_stock = null;
    target.sms_sub_qty = null;
  }
}
