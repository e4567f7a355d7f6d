/*
 * Connects a cart row's view holder to its layout: the constructor looks up eight views by id in
 * the row and stores each in the holder's matching field, and unbind later clears them. Binding
 * must happen once before the holder's fields are read. unbind may run only once, because the
 * first call drops the stored target.
 */
package com.developer.findpanditji.product.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.developer.findpanditji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CartItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected
   * and refused.
   */
  private CartItemAdapter.MyViewHolder target;

  @UiThread
  public CartItemAdapter$MyViewHolder_ViewBinding(CartItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // has another type, so the holder never receives a null or wrongly typed view.
    target.iv_product_icon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'iv_product_icon'", RoundedImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.tv_product_amt = Utils.findRequiredViewAsType(source, R.id.tv_product_amt, "field 'tv_product_amt'", AppCompatTextView.class);
    target.tv_qty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tv_qty'", AppCompatTextView.class);
    target.iv_increase_qty = Utils.findRequiredViewAsType(source, R.id.iv_increase_qty, "field 'iv_increase_qty'", AppCompatImageView.class);
    target.iv_decrease_qty = Utils.findRequiredViewAsType(source, R.id.iv_decrease_qty, "field 'iv_decrease_qty'", AppCompatImageView.class);
    target.iv_remove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'iv_remove'", AppCompatImageView.class);
    target.sms_cart_sub_qty = Utils.findRequiredViewAsType(source, R.id.sms_cart_sub_qty, "field 'sms_cart_sub_qty'", SmartMaterialSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartItemAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released even while the holder object
    // itself is still referenced.
    target.iv_product_icon = null;
    target.tv_product_name = null;
    target.tv_product_amt = null;
    target.tv_qty = null;
    target.iv_increase_qty = null;
    target.iv_decrease_qty = null;
    target.iv_remove = null;
    target.sms_cart_sub_qty = null;
  }
}
