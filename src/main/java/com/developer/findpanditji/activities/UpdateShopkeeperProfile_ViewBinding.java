/*
 * Binds the shopkeeper profile-update screen's views to the fields of an UpdateShopkeeperProfile
 * and routes their clicks to that screen. The constructor finds each view by id in one root view,
 * casts it to the field's type and stores it in the target. Twelve of these views also get click
 * listeners: nine forward to target.onClick and three forward to target.OnCountryCodeClick. The
 * binding also keeps those twelve views so that unbind can later null every target field and
 * detach every listener. unbind works once, and only after the constructor has run, so the usual
 * order is to bind once after the layout exists and unbind once when the screen is torn down.
 */
package com.developer.findpanditji.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.makeramen.roundedimageview.RoundedImageView;

public class UpdateShopkeeperProfile_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled; unbind sets it to null, and a later unbind call uses that
   * null to reject a second call.
   */
  private UpdateShopkeeperProfile target;

  /**
   * This and the next eleven fields hold the views that get a click listener, so unbind can detach
   * each listener without looking the views up again.
   */
  private View ivHideShowPasswordView;

  private View ivHideShowConfirmPasswordView;

  private View divFullAddressView;

  private View btnShopkeeperSubmitView;

  private View edtEstablishYearView;

  private View divEstablishYearView;

  private View divAddImageView;

  private View txtLocationView;

  private View divLocationView;

  private View llCountryCodeView;

  private View tvCountryCodeView;

  private View ivFlagView;

  /**
   * Uses the window's decor view as the root for every id lookup, so the screen's content must
   * already be in that window when this runs; otherwise the first required lookup fails.
   */
  public UpdateShopkeeperProfile_ViewBinding(UpdateShopkeeperProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has another type, and
   * the quoted text names the field in that error. One failed lookup stops the constructor, so
   * later fields stay unset and none of the later listeners are attached.
   */
  public UpdateShopkeeperProfile_ViewBinding(final UpdateShopkeeperProfile target, View source) {
    this.target = target;

    // Shared holder for the views that also get a listener, which are fetched untyped so the same
    // reference can be cast for the field, stored for unbind and given its listener.
    View view;
    target.edt_mobile_no = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edt_mobile_no'", AppCompatEditText.class);
    target.div_mobile_no = Utils.findRequiredViewAsType(source, R.id.div_mobile_no, "field 'div_mobile_no'", LinearLayout.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", AppCompatEditText.class);
    target.div_email = Utils.findRequiredViewAsType(source, R.id.div_email, "field 'div_email'", LinearLayout.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", AppCompatEditText.class);
    // Fetched with findRequiredView and cast separately, rather than with findRequiredViewAsType,
    // because the untyped view is also kept and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_hide_show_password, "field 'iv_hide_show_password' and method 'onClick'");
    target.iv_hide_show_password = Utils.castView(view, R.id.iv_hide_show_password, "field 'iv_hide_show_password'", AppCompatImageView.class);
    ivHideShowPasswordView = view;
    // The listener captures the final target parameter, not the binding's field, so it keeps
    // calling this screen until unbind removes it. DebouncingOnClickListener filters rapid repeat
    // clicks before doClick runs.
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
    // The address container is bound as clickable, while the edit text inside it on the line above
    // has no listener; onClick receives the container as its view argument.
    view = Utils.findRequiredView(source, R.id.div_full_address, "field 'div_full_address' and method 'onClick'");
    target.div_full_address = Utils.castView(view, R.id.div_full_address, "field 'div_full_address'", LinearLayout.class);
    divFullAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button forwards to the same onClick as the other eight views, so onClick must
    // tell them apart from the view it is given.
    view = Utils.findRequiredView(source, R.id.btn_shopkeeper_submit, "field 'btn_shopkeeper_submit' and method 'onClick'");
    target.btn_shopkeeper_submit = Utils.castView(view, R.id.btn_shopkeeper_submit, "field 'btn_shopkeeper_submit'", AppCompatButton.class);
    btnShopkeeperSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.edt_shop_name = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'edt_shop_name'", AppCompatEditText.class);
    target.div_shop_name = Utils.findRequiredViewAsType(source, R.id.div_shop_name, "field 'div_shop_name'", LinearLayout.class);
    target.edt_owner_name = Utils.findRequiredViewAsType(source, R.id.edt_owner_name, "field 'edt_owner_name'", AppCompatEditText.class);
    target.div_owner_name = Utils.findRequiredViewAsType(source, R.id.div_owner_name, "field 'div_owner_name'", LinearLayout.class);
    // The establish-year field and its container on the next binding both route to onClick, so
    // tapping either one reaches the same handler with a different view.
    view = Utils.findRequiredView(source, R.id.edt_establish_year, "field 'edt_establish_year' and method 'onClick'");
    target.edt_establish_year = Utils.castView(view, R.id.edt_establish_year, "field 'edt_establish_year'", AppCompatEditText.class);
    edtEstablishYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_establish_year, "field 'div_establish_year' and method 'onClick'");
    target.div_establish_year = Utils.castView(view, R.id.div_establish_year, "field 'div_establish_year'", LinearLayout.class);
    divEstablishYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four checkboxes, like chk_home_delivery, are bound without listeners, so the screen
    // reads their state rather than reacting to taps here.
    target.chk_puja_vidhi_samgri = Utils.findRequiredViewAsType(source, R.id.chk_puja_vidhi_samgri, "field 'chk_puja_vidhi_samgri'", AppCompatCheckBox.class);
    target.chk_maran_vidhi_samgri = Utils.findRequiredViewAsType(source, R.id.chk_maran_vidhi_samgri, "field 'chk_maran_vidhi_samgri'", AppCompatCheckBox.class);
    target.chk_wholesaler_store = Utils.findRequiredViewAsType(source, R.id.chk_wholesaler_store, "field 'chk_wholesaler_store'", AppCompatCheckBox.class);
    target.chk_retailer_store = Utils.findRequiredViewAsType(source, R.id.chk_retailer_store, "field 'chk_retailer_store'", AppCompatCheckBox.class);
    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.div_add_image, "field 'div_add_image' and method 'onClick'");
    target.div_add_image = Utils.castView(view, R.id.div_add_image, "field 'div_add_image'", AppCompatImageView.class);
    divAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The location text and its container below are both clickable and both forward to onClick.
    view = Utils.findRequiredView(source, R.id.txt_location, "field 'txt_location' and method 'onClick'");
    target.txt_location = Utils.castView(view, R.id.txt_location, "field 'txt_location'", AppCompatTextView.class);
    txtLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_location, "field 'div_location' and method 'onClick'");
    target.div_location = Utils.castView(view, R.id.div_location, "field 'div_location'", LinearLayout.class);
    divLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chk_home_delivery = Utils.findRequiredViewAsType(source, R.id.chk_home_delivery, "field 'chk_home_delivery'", AppCompatCheckBox.class);
    target.edt_first_name = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edt_first_name'", AppCompatEditText.class);
    target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", AppCompatEditText.class);
    target.div_first_name = Utils.findRequiredViewAsType(source, R.id.div_first_name, "field 'div_first_name'", LinearLayout.class);
    target.div_last_name = Utils.findRequiredViewAsType(source, R.id.div_last_name, "field 'div_last_name'", LinearLayout.class);
    // The country-code row, its text and the flag image all forward to OnCountryCodeClick instead
    // of onClick, so that handler may receive any of these three views.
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
    // The mobile-number row between the country-code views is bound without a listener.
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
   * Tears the binding down. It nulls the screen's 37 view fields, then removes the 12 listeners
   * and drops the binding's own view references.
   */
  @Override
  public void unbind() {
    UpdateShopkeeperProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means a second unbind call hits the null check above
    // and throws.
    this.target = null;

    // Every field set by the constructor is nulled here, so the screen holds no views after unbind
    // and any later use of these fields gets null.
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
    target.btn_shopkeeper_submit = null;
    target.mCenterTitleToolbar = null;
    target.edt_shop_name = null;
    target.div_shop_name = null;
    target.edt_owner_name = null;
    target.div_owner_name = null;
    target.edt_establish_year = null;
    target.div_establish_year = null;
    target.chk_puja_vidhi_samgri = null;
    target.chk_maran_vidhi_samgri = null;
    target.chk_wholesaler_store = null;
    target.chk_retailer_store = null;
    target.iv_profile = null;
    target.div_add_image = null;
    target.txt_location = null;
    target.div_location = null;
    target.chk_home_delivery = null;
    target.edt_first_name = null;
    target.edt_last_name = null;
    target.div_first_name = null;
    target.div_last_name = null;
    target.ll_country_code = null;
    target.tv_country_code = null;
    target.ll_mobile_no = null;
    target.iv_flag = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // captured the screen, so a view that outlives the binding would otherwise still call into the
    // screen.
    ivHideShowPasswordView.setOnClickListener(null);
    ivHideShowPasswordView = null;
    ivHideShowConfirmPasswordView.setOnClickListener(null);
    ivHideShowConfirmPasswordView = null;
    divFullAddressView.setOnClickListener(null);
    divFullAddressView = null;
    btnShopkeeperSubmitView.setOnClickListener(null);
    btnShopkeeperSubmitView = null;
    edtEstablishYearView.setOnClickListener(null);
    edtEstablishYearView = null;
    divEstablishYearView.setOnClickListener(null);
    divEstablishYearView = null;
    divAddImageView.setOnClickListener(null);
    divAddImageView = null;
    txtLocationView.setOnClickListener(null);
    txtLocationView = null;
    divLocationView.setOnClickListener(null);
    divLocationView = null;
    llCountryCodeView.setOnClickListener(null);
    llCountryCodeView = null;
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    ivFlagView.setOnClickListener(null);
    ivFlagView = null;
  }
}
