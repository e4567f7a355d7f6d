/*
 * Connects the four views of an ordered-item row to the fields of an
 * OrderHistoryAdapter.MyViewHolder, and later clears them. Each lookup is by id with a cast to the
 * field's type, and a missing view fails with an exception naming the field. unbind nulls the
 * fields and the holder reference, so a second call throws.
 */
package com.developer.findpanditji.product.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderHistoryAdapter.MyViewHolder target;

  @UiThread
  public OrderHistoryAdapter$MyViewHolder_ViewBinding(OrderHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv_product_icon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'iv_product_icon'", RoundedImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.tv_product_qty = Utils.findRequiredViewAsType(source, R.id.tv_product_qty, "field 'tv_product_qty'", AppCompatTextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryAdapter.MyViewHolder target = this.target;
    // target is cleared on the first unbind, so repeating it is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_product_icon = null;
    target.tv_product_name = null;
    target.tv_product_qty = null;
    target.tv_product_price = null;
  }
}
