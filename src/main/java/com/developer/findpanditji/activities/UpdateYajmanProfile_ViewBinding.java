/*
 * Binds the yajman profile-update screen's views to the fields of an UpdateYajmanProfile and
 * routes their clicks to that screen. The constructor finds each view by id in a root view, casts
 * it and assigns it. Ten of those views also get click listeners: seven forward to target.onClick
 * and three to target.OnCountryCodeClick. unbind reverses this once by nulling every bound field
 * and detaching every listener, so binding must happen after the layout exists and unbind at most
 * once.
 */
package com.developer.findpanditji.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.makeramen.roundedimageview.RoundedImageView;

public class UpdateYajmanProfile_ViewBinding implements Unbinder {
  /**
   * The screen being bound; unbind sets it to null, and a second unbind call uses that null to
   * reject itself.
   */
  private UpdateYajmanProfile target;

  /**
   * This and the following nine fields keep each view that has a listener, so unbind can clear
   * those listeners directly.
   */
  private View ivHideShowPasswordView;

  private View ivHideShowConfirmPasswordView;

  private View divFullAddressView;

  private View btnYajmanSubmitView;

  private View divLocationView;

  private View txtLocationView;

  private View divAddImageView;

  private View llCountryCodeView;

  private View tvCountryCodeView;

  private View ivFlagView;

  /**
   * Uses the window's decor view as the lookup root, which requires the screen's content to be set
   * before the binding is created.
   */
  public UpdateYajmanProfile_ViewBinding(UpdateYajmanProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or an unexpected view type under source makes the required lookup throw, naming
   * the field. Fields after that point stay unassigned and their listeners are never attached.
   */
  public UpdateYajmanProfile_ViewBinding(final UpdateYajmanProfile target, View source) {
    this.target = target;

    // Holds each view that needs a listener between its untyped lookup, its cast into the field,
    // its storage for unbind and its setOnClickListener call.
    View view;
    target.edt_mobile_no = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edt_mobile_no'", AppCompatEditText.class);
    target.div_mobile_no = Utils.findRequiredViewAsType(source, R.id.div_mobile_no, "field 'div_mobile_no'", LinearLayout.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", AppCompatEditText.class);
    target.div_email = Utils.findRequiredViewAsType(source, R.id.div_email, "field 'div_email'", LinearLayout.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", AppCompatEditText.class);
    // Fetched untyped and then cast because the same view is also kept for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_hide_show_password, "field 'iv_hide_show_password' and method 'onClick'");
    target.iv_hide_show_password = Utils.castView(view, R.id.iv_hide_show_password, "field 'iv_hide_show_password'", AppCompatImageView.class);
    ivHideShowPasswordView = view;
    // The listener calls the captured final target parameter, so it stays tied to this screen
    // until unbind removes it. DebouncingOnClickListener filters quick repeat taps before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.div_password = Utils.findRequiredViewAsType(source, R.id.div_password, "field 'div_password'", LinearLayout.class);
    target.edt_confirm_password = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edt_confirm_password'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hide_show_confirm_password, "field 'iv_hide_show_confirm_password' and method 'onClick'");
    target.iv_hide_show_confirm_password = Utils.castView(view, R.id.iv_hide_show_confirm_password, "field 'iv_hide_show_confirm_password'", AppCompatImageView.class);
    ivHideShowConfirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.div_confirm_password = Utils.findRequiredViewAsType(source, R.id.div_confirm_password, "field 'div_confirm_password'", LinearLayout.class);
    target.edt_full_address = Utils.findRequiredViewAsType(source, R.id.edt_full_address, "field 'edt_full_address'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.div_full_address, "field 'div_full_address' and method 'onClick'");
    target.div_full_address = Utils.castView(view, R.id.div_full_address, "field 'div_full_address'", LinearLayout.class);
    divFullAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button shares onClick with six other views, so that handler must distinguish them
    // by the view argument it gets.
    view = Utils.findRequiredView(source, R.id.btn_yajman_submit, "field 'btn_yajman_submit' and method 'onClick'");
    target.btn_yajman_submit = Utils.castView(view, R.id.btn_yajman_submit, "field 'btn_yajman_submit'", AppCompatButton.class);
    btnYajmanSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_first_name = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edt_first_name'", AppCompatEditText.class);
    target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", AppCompatEditText.class);
    target.div_first_name = Utils.findRequiredViewAsType(source, R.id.div_first_name, "field 'div_first_name'", LinearLayout.class);
    target.div_last_name = Utils.findRequiredViewAsType(source, R.id.div_last_name, "field 'div_last_name'", LinearLayout.class);
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    // The location container and the location text bound next both route to onClick.
    view = Utils.findRequiredView(source, R.id.div_location, "field 'div_location' and method 'onClick'");
    target.div_location = Utils.castView(view, R.id.div_location, "field 'div_location'", LinearLayout.class);
    divLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_location, "field 'txt_location' and method 'onClick'");
    target.txt_location = Utils.castView(view, R.id.txt_location, "field 'txt_location'", AppCompatTextView.class);
    txtLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_add_image, "field 'div_add_image' and method 'onClick'");
    target.div_add_image = Utils.castView(view, R.id.div_add_image, "field 'div_add_image'", AppCompatImageView.class);
    divAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", RoundedImageView.class);
    // The country-code row, its text and the flag image all call OnCountryCodeClick, so that
    // handler may receive any of those three views.
    view = Utils.findRequiredView(source, R.id.ll_country_code, "field 'll_country_code' and method 'OnCountryCodeClick'");
    target.ll_country_code = Utils.castView(view, R.id.ll_country_code, "field 'll_country_code'", LinearLayout.class);
    llCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tv_country_code' and method 'OnCountryCodeClick'");
    target.tv_country_code = Utils.castView(view, R.id.tv_country_code, "field 'tv_country_code'", AppCompatTextView.class);
    tvCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeClick(p0);
      }
    });
    target.ll_mobile_no = Utils.findRequiredViewAsType(source, R.id.ll_mobile_no, "field 'll_mobile_no'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_flag, "field 'iv_flag' and method 'OnCountryCodeClick'");
    target.iv_flag = Utils.castView(view, R.id.iv_flag, "field 'iv_flag'", AppCompatImageView.class);
    ivFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeClick(p0);
      }
    });
  }

  /**
   * Nulls the screen's 26 view fields, then removes the 10 listeners and drops the stored views.
   */
  @Override
  public void unbind() {
    UpdateYajmanProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeated unbind call fail at the check above.
    this.target = null;

    // Every field the constructor assigned is cleared, so the screen keeps no references to its
    // views after unbind.
    target.edt_mobile_no = null;
    target.div_mobile_no = null;
    target.edt_email = null;
    target.div_email = null;
    target.edt_password = null;
    target.iv_hide_show_password = null;
    target.div_password = null;
    target.edt_confirm_password = null;
    target.iv_hide_show_confirm_password = null;
    target.div_confirm_password = null;
    target.edt_full_address = null;
    target.div_full_address = null;
    target.btn_yajman_submit = null;
    target.edt_first_name = null;
    target.edt_last_name = null;
    target.div_first_name = null;
    target.div_last_name = null;
    target.mCenterTitleToolbar = null;
    target.div_location = null;
    target.txt_location = null;
    target.div_add_image = null;
    target.iv_profile = null;
    target.ll_country_code = null;
    target.tv_country_code = null;
    target.ll_mobile_no = null;
    target.iv_flag = null;

    // Each listener is detached before its view reference is dropped. Each listener captured the
    // screen, so a view that is still alive would otherwise keep forwarding clicks to it.
    ivHideShowPasswordView.setOnClickListener(null);
    ivHideShowPasswordView = null;
    ivHideShowConfirmPasswordView.setOnClickListener(null);
    ivHideShowConfirmPasswordView = null;
    divFullAddressView.setOnClickListener(null);
    divFullAddressView = null;
    btnYajmanSubmitView.setOnClickListener(null);
    btnYajmanSubmitView = null;
    divLocationView.setOnClickListener(null);
    divLocationView = null;
    txtLocationView.setOnClickListener(null);
    txtLocationView = null;
    divAddImageView.setOnClickListener(null);
    divAddImageView = null;
    llCountryCodeView.setOnClickListener(null);
    llCountryCodeView = null;
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    ivFlagView.setOnClickListener(null);
    ivFlagView = null;
  }
}
