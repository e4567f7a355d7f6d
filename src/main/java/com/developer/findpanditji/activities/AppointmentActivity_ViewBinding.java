/*
 * ButterKnife binder for AppointmentActivity. The constructor finds each required view in the
 * layout, assigns it to the activity's fields, and attaches click listeners that forward to the
 * activity: onViewClicked for location, date, time, submit and puja type, and OnCountryCodeClick
 * for the country code, flag and its row. The clickable views are also kept in this object's own
 * fields, so unbind can remove their listeners after the activity's fields are cleared. Call
 * unbind once to release both.
 */
package com.developer.findpanditji.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class AppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private AppointmentActivity target;

  /**
   * Holds the same view as target.edt_location, because the listener must still be removable after
   * unbind nulls the activity field.
   */
  private View edtLocationView;

  private View edtDateView;

  private View edtTimeView;

  private View llSubmitView;

  private View tvCountryCodeView;

  private View ivFlagView;

  private View llCountryCodeView;

  private View txtPujaTypeView;

  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View, then cast for the field,
    // and that same reference keeps its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or of another type, and the quoted field
    // name goes into that error.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.edt_username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edt_username'", AppCompatEditText.class);
    target.div_username = Utils.findRequiredViewAsType(source, R.id.div_username, "field 'div_username'", LinearLayout.class);
    // The description names both the field and the method, since a missing edt_location would
    // break both.
    view = Utils.findRequiredView(source, R.id.edt_location, "field 'edt_location' and method 'onViewClicked'");
    target.edt_location = Utils.castView(view, R.id.edt_location, "field 'edt_location'", AppCompatEditText.class);
    edtLocationView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the first is handled; every
    // onViewClicked view shares one method, so it must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.div_location = Utils.findRequiredViewAsType(source, R.id.div_location, "field 'div_location'", LinearLayout.class);
    target.edt_mobile_no = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edt_mobile_no'", AppCompatEditText.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", AppCompatTextView.class);
    target.div_mobile_no = Utils.findRequiredViewAsType(source, R.id.div_mobile_no, "field 'div_mobile_no'", LinearLayout.class);
    // Same pattern as edt_location: the field is assigned, the view is kept, and taps go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.edt_date, "field 'edt_date' and method 'onViewClicked'");
    target.edt_date = Utils.castView(view, R.id.edt_date, "field 'edt_date'", AppCompatEditText.class);
    edtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edt_pandit_name = Utils.findRequiredViewAsType(source, R.id.edt_pandit_name, "field 'edt_pandit_name'", AppCompatEditText.class);
    target.div_date = Utils.findRequiredViewAsType(source, R.id.div_date, "field 'div_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edt_time, "field 'edt_time' and method 'onViewClicked'");
    target.edt_time = Utils.castView(view, R.id.edt_time, "field 'edt_time'", AppCompatEditText.class);
    edtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.div_time = Utils.findRequiredViewAsType(source, R.id.div_time, "field 'div_time'", LinearLayout.class);
    // The submit row is a LinearLayout, not a button, but it is wired the same way.
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'll_submit' and method 'onViewClicked'");
    target.ll_submit = Utils.castView(view, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_pencil = Utils.findRequiredViewAsType(source, R.id.img_pencil, "field 'img_pencil'", AppCompatImageView.class);
    target.img_pencil_mobile = Utils.findRequiredViewAsType(source, R.id.img_pencil_mobile, "field 'img_pencil_mobile'", AppCompatImageView.class);
    target.rdg_status = Utils.findRequiredViewAsType(source, R.id.rdg_status, "field 'rdg_status'", RadioGroup.class);
    target.rd_offline = Utils.findRequiredViewAsType(source, R.id.rd_offline, "field 'rd_offline'", RadioButton.class);
    target.rd_online = Utils.findRequiredViewAsType(source, R.id.rd_online, "field 'rd_online'", RadioButton.class);
    target.chk_puja = Utils.findRequiredViewAsType(source, R.id.chk_puja, "field 'chk_puja'", AppCompatCheckBox.class);
    // The code text, the flag and their row all call OnCountryCodeClick, so tapping anywhere on
    // that control triggers the same action.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tv_country_code' and method 'OnCountryCodeClick'");
    target.tv_country_code = Utils.castView(view, R.id.tv_country_code, "field 'tv_country_code'", AppCompatTextView.class);
    tvCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnCountryCodeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flag, "field 'iv_flag' and method 'OnCountryCodeClick'");
    target.iv_flag = Utils.castView(view, R.id.iv_flag, "field 'iv_flag'", AppCompatImageView.class);
    ivFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnCountryCodeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_country_code, "field 'll_country_code' and method 'OnCountryCodeClick'");
    target.ll_country_code = Utils.castView(view, R.id.ll_country_code, "field 'll_country_code'", LinearLayout.class);
    llCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnCountryCodeClick(clickedView);
      }
    });
    target.ll_mobile_no = Utils.findRequiredViewAsType(source, R.id.ll_mobile_no, "field 'll_mobile_no'", LinearLayout.class);
    // txt_puja_type is the last onViewClicked view; there are five such views in all.
    view = Utils.findRequiredView(source, R.id.txt_puja_type, "field 'txt_puja_type' and method 'onViewClicked'");
    target.txt_puja_type = Utils.castView(view, R.id.txt_puja_type, "field 'txt_puja_type'", AppCompatTextView.class);
    txtPujaTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentActivity target = this.target;
    // Throws IllegalStateException on a second call, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, 25 in all, so the activity stops referring to its
    // views.
    target.mCenterTitleToolbar = null;
    target.edt_username = null;
    target.div_username = null;
    target.edt_location = null;
    target.div_location = null;
    target.edt_mobile_no = null;
    target.tv_change = null;
    target.div_mobile_no = null;
    target.edt_date = null;
    target.edt_pandit_name = null;
    target.div_date = null;
    target.edt_time = null;
    target.div_time = null;
    target.ll_submit = null;
    target.img_pencil = null;
    target.img_pencil_mobile = null;
    target.rdg_status = null;
    target.rd_offline = null;
    target.rd_online = null;
    target.chk_puja = null;
    target.tv_country_code = null;
    target.iv_flag = null;
    target.ll_country_code = null;
    target.ll_mobile_no = null;
    target.txt_puja_type = null;

    // Each listener holds the final target captured in the constructor, so detaching it drops the
    // last reference from a view back to the activity; the kept view is then released too.
    edtLocationView.setOnClickListener(null);
    edtLocationView = null;
    edtDateView.setOnClickListener(null);
    edtDateView = null;
    edtTimeView.setOnClickListener(null);
    edtTimeView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    ivFlagView.setOnClickListener(null);
    ivFlagView = null;
    llCountryCodeView.setOnClickListener(null);
    llCountryCodeView = null;
    txtPujaTypeView.setOnClickListener(null);
    txtPujaTypeView = null;
  }
}
