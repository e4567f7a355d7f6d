/*
 * Connects the image and label of a product-category cell to a
 * ProductCategoryGridAdapter.ViewHolder, and later clears them. The field iv_god is found under id
 * iv_type, and txt_god_name under txt_puja_type. unbind nulls both fields and the holder
 * reference, so it works once.
 */
package com.developer.findpanditji.product.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class ProductCategoryGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductCategoryGridAdapter.ViewHolder target;

  @UiThread
  public ProductCategoryGridAdapter$ViewHolder_ViewBinding(ProductCategoryGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_god = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_god'", AppCompatImageView.class);
    target.txt_god_name = Utils.findRequiredViewAsType(source, R.id.txt_puja_type, "field 'txt_god_name'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCategoryGridAdapter.ViewHolder target = this.target;
    // Calling unbind again after the bindings are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_god = null;
    target.txt_god_name = null;
  }
}
