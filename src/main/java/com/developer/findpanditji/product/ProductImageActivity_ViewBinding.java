/*
 * Looks up four views of the product image screen from a root view, stores them in the fields of a
 * ProductImageActivity and clears those fields again on unbind. No click listeners are set up, so
 * unbind only has to null the fields.
 */
package com.developer.findpanditji.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.rd.PageIndicatorView;

public class ProductImageActivity_ViewBinding implements Unbinder {
  private ProductImageActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  @UiThread
  public ProductImageActivity_ViewBinding(ProductImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductImageActivity_ViewBinding(ProductImageActivity target, View source) {
    // Stored so that unbind can reach the activity's fields and can tell whether the bindings were
    // already cleared.
    this.target = target;

    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", AppCompatImageView.class);
    target.vp_media = Utils.findRequiredViewAsType(source, R.id.vp_media, "field 'vp_media'", ViewPager2.class);
    target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.mPageIndicatorView, "field 'mPageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductImageActivity target = this.target;
    // unbind may run once; any later call fails here because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from keeping the bound views after unbinding.
    target.mCenterTitleToolbar = null;
    target.iv_share = null;
    target.vp_media = null;
    target.mPageIndicatorView = null;
  }
}
