/*
 * Binds MyOrdersActivity's views once. The constructor looks each id up under the source view,
 * stores it in the activity's field and routes the click ids to the single onClick, which tells
 * them apart by view id. The click views are also kept here, because unbind needs them to drop
 * their listeners after the activity's fields are cleared. unbind must come once, after the
 * binding.
 */
package com.developer.findpanditji.product;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyOrdersActivity's @BindView fields and sends the clicks of its @OnClick ids to onClick,
 * as Butterknife's generated binders do (no annotation processor runs in this build).
 */
public class MyOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null target marks a binding already undone.
   */
  private MyOrdersActivity target;
  /**
   * Kept only so unbind can detach listeners. btn_proceed_to_pay and tv_change_address have no
   * field on the activity, so these are the only references to them.
   */
  private View viewBtnProceedToPay;
  private View viewLlAddAddress;
  private View viewLlSelectedAddress;
  private View viewTvChangeAddress;
  private View viewLlCoupon;

  public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    // The window's decor view is the root of the whole window, so any id in the activity's layout
    // is found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrdersActivity_ViewBinding(final MyOrdersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted description when the id is
    // missing or its view is of another type. A layout change that drops or retypes a view
    // therefore breaks here, at bind time.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.txtCurrentLocation = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txtCurrentLocation'", AppCompatTextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", AppCompatTextView.class);
    target.txt_area = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txt_area'", AppCompatTextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", AppCompatTextView.class);
    target.rv_buy_item = Utils.findRequiredViewAsType(source, R.id.rv_buy_item, "field 'rv_buy_item'", RecyclerView.class);
    target.mSRLMain = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSRLMain'", SmartRefreshLayout.class);
    target.tv_sub_total_amt = Utils.findRequiredViewAsType(source, R.id.tv_sub_total_amt, "field 'tv_sub_total_amt'", AppCompatTextView.class);
    target.tv_applied_coupon_amt = Utils.findRequiredViewAsType(source, R.id.tv_applied_coupon_amt, "field 'tv_applied_coupon_amt'", AppCompatTextView.class);
    target.tv_total_amt = Utils.findRequiredViewAsType(source, R.id.tv_total_amt, "field 'tv_total_amt'", AppCompatTextView.class);
    target.tv_total_bill_amt = Utils.findRequiredViewAsType(source, R.id.tv_total_bill_amt, "field 'tv_total_bill_amt'", AppCompatTextView.class);
    target.tv_delivery_charge = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charge, "field 'tv_delivery_charge'", AppCompatTextView.class);
    target.et_instruction = Utils.findRequiredViewAsType(source, R.id.et_instruction, "field 'et_instruction'", AppCompatEditText.class);
    target.ll_footer = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'll_footer'", LinearLayoutCompat.class);
    // Views that are both a field and a click target are found once and then cast, so the same
    // instance fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'll_add_address' and method 'onClick'");
    target.ll_add_address = Utils.castView(view, R.id.ll_add_address, "field 'll_add_address'", LinearLayoutCompat.class);
    viewLlAddAddress = view;
    // The debouncing listener drops further clicks until the main loop has run once more, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selected_address, "field 'll_selected_address' and method 'onClick'");
    target.ll_selected_address = Utils.castView(view, R.id.ll_selected_address, "field 'll_selected_address'", LinearLayoutCompat.class);
    viewLlSelectedAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayoutCompat.class);
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nsv_main = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'nsv_main'", NestedScrollView.class);
    // Click-only ids set no field, so the activity reaches these views only through onClick's
    // argument.
    view = Utils.findRequiredView(source, R.id.btn_proceed_to_pay, "method 'onClick'");
    viewBtnProceedToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_address, "method 'onClick'");
    viewTvChangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrdersActivity target = this.target;
    // A second unbind fails loudly instead of running on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object is still
    // referenced.
    target.mCenterTitleToolbar = null;
    target.txtCurrentLocation = null;
    target.txt_location = null;
    target.txt_area = null;
    target.tv_coupon = null;
    target.rv_buy_item = null;
    target.mSRLMain = null;
    target.tv_sub_total_amt = null;
    target.tv_applied_coupon_amt = null;
    target.tv_total_amt = null;
    target.tv_total_bill_amt = null;
    target.tv_delivery_charge = null;
    target.et_instruction = null;
    target.ll_footer = null;
    target.ll_add_address = null;
    target.ll_selected_address = null;
    target.div_no_data = null;
    target.ll_coupon = null;
    target.nsv_main = null;

    // Detaching the listeners drops the anonymous classes' hold on target, which they captured as
    // a final parameter.
    viewBtnProceedToPay.setOnClickListener(null);
    viewBtnProceedToPay = null;
    viewLlAddAddress.setOnClickListener(null);
    viewLlAddAddress = null;
    viewLlSelectedAddress.setOnClickListener(null);
    viewLlSelectedAddress = null;
    viewTvChangeAddress.setOnClickListener(null);
    viewTvChangeAddress = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
  }
}
