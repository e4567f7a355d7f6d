/*
 * Links a coupon row's holder to its four views by id. Each lookup throws an exception naming the
 * field if the view is missing or has another type. unbind nulls all four fields and throws on a
 * second call, because the target reference is dropped the first time.
 */
package com.developer.findpanditji.product.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class CouponAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound. unbind checks this to refuse a repeat call.
   */
  private CouponAdapter.MyViewHolder target;

  @UiThread
  public CouponAdapter$MyViewHolder_ViewBinding(CouponAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_promo_code = Utils.findRequiredViewAsType(source, R.id.tv_promo_code, "field 'tv_promo_code'", AppCompatTextView.class);
    target.tv_coupon_description = Utils.findRequiredViewAsType(source, R.id.tv_coupon_description, "field 'tv_coupon_description'", AppCompatTextView.class);
    target.tv_valid_upto = Utils.findRequiredViewAsType(source, R.id.tv_valid_upto, "field 'tv_valid_upto'", AppCompatTextView.class);
    target.btn_apply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btn_apply'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_promo_code = null;
    target.tv_coupon_description = null;
    target.tv_valid_upto = null;
    target.btn_apply = null;
  }
}
