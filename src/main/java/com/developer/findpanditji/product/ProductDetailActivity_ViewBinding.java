/*
 * Looks up the views of a product detail screen from one root view and stores them in the fields
 * of a ProductDetailActivity. Seven of them (the cart icon, the quantity increase and decrease
 * icons, add to cart, buy now, the wishlist checkbox and the slider layout) also get click
 * listeners that all forward to the activity's single onClick(View). All lookups and listener
 * setup happen in the constructor. unbind then clears the activity's fields and removes the seven
 * listeners, and it may run only once per binding.
 */
package com.developer.findpanditji.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.rd.PageIndicatorView;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

import ru.nikartm.support.ImageBadgeView;

/**
 * Holds the activity and the seven clickable views between construction and unbind, so the
 * listeners can be detached later without reading the activity's fields.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings
   * were already cleared.
   */
  private ProductDetailActivity target;

  /**
   * Each of these seven fields keeps one clickable view so unbind can remove its listener, because
   * by then the matching activity field has already been set to null.
   */
  private View view7f0a0287;

  private View view7f0a02bc;

  private View view7f0a02ab;

  private View view7f0a00c5;

  private View view7f0a00c7;

  private View view7f0a00fe;

  private View view7f0a0346;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for every id; the quoted description in each call names the field in the error
   * raised when a view is missing or has the wrong type.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because it must be both cast into the activity field and
    // kept for the listener.
    View view;
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    // The description names both the field and onClick because a missing img_cart breaks both the
    // field and the click routing.
    view = Utils.findRequiredView(source, R.id.img_cart, "field 'img_cart' and method 'onClick'");
    target.img_cart = Utils.castView(view, R.id.img_cart, "field 'img_cart'", AppCompatImageView.class);
    view7f0a0287 = view;
    // The debouncing listener lets a rapid repeat tap through only once, so a double tap does not
    // fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final target parameter rather than this.target,
        // so it keeps reaching the activity until unbind removes the listener.
        target.onClick(p0);
      }
    });
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.sms_product_sub_qty = Utils.findRequiredViewAsType(source, R.id.sms_product_sub_qty, "field 'sms_product_sub_qty'", SmartMaterialSpinner.class);
    target.tv_qty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tv_qty'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_increase_qty, "field 'iv_increase_qty' and method 'onClick'");
    target.iv_increase_qty = Utils.castView(view, R.id.iv_increase_qty, "field 'iv_increase_qty'", AppCompatImageView.class);
    view7f0a02bc = view;
    // All clickable views share one handler, so the activity's onClick must tell them apart by the
    // id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_decrease_qty, "field 'iv_decrease_qty' and method 'onClick'");
    target.iv_decrease_qty = Utils.castView(view, R.id.iv_decrease_qty, "field 'iv_decrease_qty'", AppCompatImageView.class);
    view7f0a02ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_product_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_product_sale_price, "field 'tv_product_sale_price'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btn_add_to_cart' and method 'onClick'");
    target.btn_add_to_cart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btn_add_to_cart'", AppCompatButton.class);
    view7f0a00c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btn_buy_now' and method 'onClick'");
    target.btn_buy_now = Utils.castView(view, R.id.btn_buy_now, "field 'btn_buy_now'", AppCompatButton.class);
    view7f0a00c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wishlist, "field 'cb_wishlist' and method 'onClick'");
    target.cb_wishlist = Utils.castView(view, R.id.cb_wishlist, "field 'cb_wishlist'", AppCompatCheckBox.class);
    view7f0a00fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_product_save_price = Utils.findRequiredViewAsType(source, R.id.tv_product_save_price, "field 'tv_product_save_price'", AppCompatTextView.class);
    target.tv_product_mrp = Utils.findRequiredViewAsType(source, R.id.tv_product_mrp, "field 'tv_product_mrp'", AppCompatTextView.class);
    target.tv_out_of_stock = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tv_out_of_stock'", AppCompatTextView.class);
    target.tv_refundable = Utils.findRequiredViewAsType(source, R.id.tv_refundable, "field 'tv_refundable'", AppCompatTextView.class);
    target.tv_free_delivery_date = Utils.findRequiredViewAsType(source, R.id.tv_free_delivery_date, "field 'tv_free_delivery_date'", AppCompatTextView.class);
    target.tv_fastest_delivery_date = Utils.findRequiredViewAsType(source, R.id.tv_fastest_delivery_date, "field 'tv_fastest_delivery_date'", AppCompatTextView.class);
    // The class given here must match the field's declared type, or the cast in the lookup fails.
    target.tv_product_description = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tv_product_description'", ReadMoreTextView.class);
    target.ll_qty = Utils.findRequiredViewAsType(source, R.id.ll_qty, "field 'll_qty'", LinearLayoutCompat.class);
    // A layout, not a button, is made clickable here, so taps anywhere inside it reach onClick.
    view = Utils.findRequiredView(source, R.id.ll_slider, "field 'll_slider' and method 'onClick'");
    target.ll_slider = Utils.castView(view, R.id.ll_slider, "field 'll_slider'", LinearLayoutCompat.class);
    view7f0a0346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_size = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'll_size'", LinearLayoutCompat.class);
    target.cart_badge = Utils.findRequiredViewAsType(source, R.id.cart_badge, "field 'cart_badge'", ImageBadgeView.class);
    target.mLoopingViewPager = Utils.findRequiredViewAsType(source, R.id.mLoopingViewPager, "field 'mLoopingViewPager'", AutoScrollViewPager.class);
    target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.mPageIndicatorView, "field 'mPageIndicatorView'", PageIndicatorView.class);
  }

  /**
   * Clears the activity's fields first and then detaches the listeners through the views stored
   * here.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call, or a call after the first has finished, fails here because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.img_cart = null;
    target.tv_product_name = null;
    target.sms_product_sub_qty = null;
    target.tv_qty = null;
    target.iv_increase_qty = null;
    target.iv_decrease_qty = null;
    target.tv_product_sale_price = null;
    target.btn_add_to_cart = null;
    target.btn_buy_now = null;
    target.cb_wishlist = null;
    target.tv_product_save_price = null;
    target.tv_product_mrp = null;
    target.tv_out_of_stock = null;
    target.tv_refundable = null;
    target.tv_free_delivery_date = null;
    target.tv_fastest_delivery_date = null;
    target.tv_product_description = null;
    target.ll_qty = null;
    target.ll_slider = null;
    target.ll_size = null;
    target.cart_badge = null;
    target.mLoopingViewPager = null;
    target.mPageIndicatorView = null;

    // Uses the stored view, because target.img_cart was set to null above.
    view7f0a0287.setOnClickListener(null);
    view7f0a0287 = null;
    view7f0a02bc.setOnClickListener(null);
    view7f0a02bc = null;
    view7f0a02ab.setOnClickListener(null);
    view7f0a02ab = null;
    view7f0a00c5.setOnClickListener(null);
    view7f0a00c5 = null;
    view7f0a00c7.setOnClickListener(null);
    view7f0a00c7 = null;
    view7f0a00fe.setOnClickListener(null);
    view7f0a00fe = null;
    view7f0a0346.setOnClickListener(null);
    view7f0a0346 = null;
  }
}
