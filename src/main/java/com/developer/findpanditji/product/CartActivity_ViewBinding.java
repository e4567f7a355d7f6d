/*
 * Binds CartActivity's annotated view fields to views in its layout, routes clicks on the proceed
 * button to onClick, and clears all of these on unbind. The one-argument constructor looks the
 * views up from the window's decor view, so the activity's content view must already be set.
 * unbind may run once. A second call throws IllegalStateException, because target is null by then.
 */
package com.developer.findpanditji.product;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * This field is kept so that unbind can remove the click listener it set on the proceed button.
   */
  private View view7f0a00d9;

  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.rv_cart_items = Utils.findRequiredViewAsType(source, R.id.rv_cart_items, "field 'rv_cart_items'", RecyclerView.class);
    // findRequiredView throws when the id is missing from the layout, and the description string
    // only labels that error.
    view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed' and method 'onClick'");
    target.btn_proceed = Utils.castView(view, R.id.btn_proceed, "field 'btn_proceed'", AppCompatButton.class);
    view7f0a00d9 = view;
    // A debouncing listener ignores a click that follows an accepted one too quickly, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so this check stops a second unbind.
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.rv_cart_items = null;
    target.btn_proceed = null;
    target.div_no_data = null;
    target.smart_refresh_layout = null;

    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
  }
}
