/*
 * Fills and clears the six view fields of ProductCategoryGridActivity. The one-argument
 * constructor searches the window's decor view, and the two-argument one looks up each id under
 * the given root, requiring it to exist and have the field's type. unbind nulls all six fields and
 * can succeed only once.
 */
package com.developer.findpanditji.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ru.nikartm.support.ImageBadgeView;

public class ProductCategoryGridActivity_ViewBinding implements Unbinder {
  private ProductCategoryGridActivity target;

  @UiThread
  public ProductCategoryGridActivity_ViewBinding(ProductCategoryGridActivity target) {
    // The decor view covers the whole window, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCategoryGridActivity_ViewBinding(ProductCategoryGridActivity target, View source) {
    // The target is kept so that unbind can later null the same fields.
    this.target = target;

    // Any missing id, or one with a different type, fails here with an exception naming the field.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.img_cart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'img_cart'", AppCompatImageView.class);
    target.rv_product_grid = Utils.findRequiredViewAsType(source, R.id.rv_product_grid, "field 'rv_product_grid'", RecyclerView.class);
    target.cart_badge = Utils.findRequiredViewAsType(source, R.id.cart_badge, "field 'cart_badge'", ImageBadgeView.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCategoryGridActivity target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any further unbind call fail at the check
    // above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.mCenterTitleToolbar = null;
    target.img_cart = null;
    target.rv_product_grid = null;
    target.cart_badge = null;
    target.div_no_data = null;
    target.smart_refresh_layout = null;
  }
}
