/*
 * Connects the SignUp activity to its registration form layout. The constructor finds each
 * required view, assigns it to the activity's field, and wires debounced click listeners that
 * forward to onClick or OnCountryCodeClick. The role tiles, address field and row, password
 * toggles, terms row and text, submit button and add-image view all go to the shared onClick with
 * the tapped view. The country-code text and flag go to OnCountryCodeClick, and the country-code
 * row calls both. Clickable views are mirrored in private fields so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.developer.findpanditji.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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

public class SignUp_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's null check relies on this to reject a second
   * call.
   */
  private SignUp target;

  /**
   * Each of these fields mirrors one clickable view. It exists only so unbind can remove that
   * view's listener.
   */
  private View divPanditjiView;

  private View divShopkeeperView;

  private View divYajamanView;

  private View edtAddressView;

  private View divAddressView;

  private View tvCountryCodeView;

  private View ivFlagView;

  private View ivHideShowPasswordView;

  private View ivHideShowConfirmPasswordView;

  private View divTermsConditionsView;

  private View btnYajmanSubmitView;

  private View txtTermsConditionsView;

  private View divAddImageView;

  private View llCountryCodeView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run or
   * the required lookups throw.
   */
  public SignUp_ViewBinding(SignUp target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes a findRequired call throw IllegalStateException, using the quoted
   * description. A view of the wrong class makes castView throw. Either way the form fails fast at
   * bind time.
   */
  public SignUp_ViewBinding(final SignUp target, View source) {
    this.target = target;

    // The toolbar is only stored, not clickable, so it has no listener field.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    View viewSource;
    // div_panditji, div_shopkeeper and div_yajaman each call onClick, so a single handler receives
    // all three role choices, each with its own tile as the argument.
    viewSource = Utils.findRequiredView(source, R.id.div_panditji, "field 'div_panditji' and method 'onClick'");
    target.div_panditji = Utils.castView(viewSource, R.id.div_panditji, "field 'div_panditji'", LinearLayout.class);
    divPanditjiView = viewSource;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // is re-enabled, which stops a fast double tap from running onClick twice.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.div_shopkeeper, "field 'div_shopkeeper' and method 'onClick'");
    target.div_shopkeeper = Utils.castView(viewSource, R.id.div_shopkeeper, "field 'div_shopkeeper'", LinearLayout.class);
    divShopkeeperView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.div_yajaman, "field 'div_yajaman' and method 'onClick'");
    target.div_yajaman = Utils.castView(viewSource, R.id.div_yajaman, "field 'div_yajaman'", LinearLayout.class);
    divYajamanView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views, name inputs and their wrapping layouts are plain field bindings with no
    // listener, so unbind only nulls them.
    target.txt_panditji = Utils.findRequiredViewAsType(source, R.id.txt_panditji, "field 'txt_panditji'", AppCompatTextView.class);
    target.txt_shopkeeper = Utils.findRequiredViewAsType(source, R.id.txt_shopkeeper, "field 'txt_shopkeeper'", AppCompatTextView.class);
    target.txt_yajman = Utils.findRequiredViewAsType(source, R.id.txt_yajman, "field 'txt_yajman'", AppCompatTextView.class);
    target.edt_first_name = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edt_first_name'", AppCompatEditText.class);
    target.divFirstName = Utils.findRequiredViewAsType(source, R.id.div_first_name, "field 'divFirstName'", LinearLayout.class);
    target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", AppCompatEditText.class);
    target.div_last_name = Utils.findRequiredViewAsType(source, R.id.div_last_name, "field 'div_last_name'", LinearLayout.class);
    // edt_address is cast to AppCompatTextView and is clickable. Both it and its div_address
    // container send taps to onClick, so tapping the text or the row reaches the handler.
    viewSource = Utils.findRequiredView(source, R.id.edt_address, "field 'edt_address' and method 'onClick'");
    target.edt_address = Utils.castView(viewSource, R.id.edt_address, "field 'edt_address'", AppCompatTextView.class);
    edtAddressView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.div_address, "field 'div_address' and method 'onClick'");
    target.div_address = Utils.castView(viewSource, R.id.div_address, "field 'div_address'", LinearLayout.class);
    divAddressView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_mobile_no = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edt_mobile_no'", AppCompatEditText.class);
    target.div_mobile_no = Utils.findRequiredViewAsType(source, R.id.div_mobile_no, "field 'div_mobile_no'", LinearLayout.class);
    // The country code text and the flag icon both forward to OnCountryCodeClick with the view
    // that was tapped.
    viewSource = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tv_country_code' and method 'OnCountryCodeClick'");
    target.tv_country_code = Utils.castView(viewSource, R.id.tv_country_code, "field 'tv_country_code'", AppCompatTextView.class);
    tvCountryCodeView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeClick(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.iv_flag, "field 'iv_flag' and method 'OnCountryCodeClick'");
    target.iv_flag = Utils.castView(viewSource, R.id.iv_flag, "field 'iv_flag'", AppCompatImageView.class);
    ivFlagView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeClick(p0);
      }
    });
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", AppCompatEditText.class);
    target.div_email = Utils.findRequiredViewAsType(source, R.id.div_email, "field 'div_email'", LinearLayout.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", AppCompatEditText.class);
    // Each password input has its own toggle icon. Both toggles go to onClick, which receives the
    // icon that was tapped.
    viewSource = Utils.findRequiredView(source, R.id.iv_hide_show_password, "field 'iv_hide_show_password' and method 'onClick'");
    target.iv_hide_show_password = Utils.castView(viewSource, R.id.iv_hide_show_password, "field 'iv_hide_show_password'", AppCompatImageView.class);
    ivHideShowPasswordView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.div_password = Utils.findRequiredViewAsType(source, R.id.div_password, "field 'div_password'", LinearLayout.class);
    target.edt_confirm_password = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edt_confirm_password'", AppCompatEditText.class);
    viewSource = Utils.findRequiredView(source, R.id.iv_hide_show_confirm_password, "field 'iv_hide_show_confirm_password' and method 'onClick'");
    target.iv_hide_show_confirm_password = Utils.castView(viewSource, R.id.iv_hide_show_confirm_password, "field 'iv_hide_show_confirm_password'", AppCompatImageView.class);
    ivHideShowConfirmPasswordView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.div_confirm_password = Utils.findRequiredViewAsType(source, R.id.div_confirm_password, "field 'div_confirm_password'", LinearLayout.class);
    // The checkbox itself gets no listener here; taps on the div_terms_conditions row and on
    // txt_terms_conditions are routed to onClick instead.
    target.chk_terms_conditions = Utils.findRequiredViewAsType(source, R.id.chk_terms_conditions, "field 'chk_terms_conditions'", AppCompatCheckBox.class);
    viewSource = Utils.findRequiredView(source, R.id.div_terms_conditions, "field 'div_terms_conditions' and method 'onClick'");
    target.div_terms_conditions = Utils.castView(viewSource, R.id.div_terms_conditions, "field 'div_terms_conditions'", LinearLayout.class);
    divTermsConditionsView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button also goes through the shared onClick, so its debounce protects against a
    // double submission from one fast double tap.
    viewSource = Utils.findRequiredView(source, R.id.btn_yajman_submit, "field 'btn_yajman_submit' and method 'onClick'");
    target.btn_yajman_submit = Utils.castView(viewSource, R.id.btn_yajman_submit, "field 'btn_yajman_submit'", AppCompatButton.class);
    btnYajmanSubmitView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.txt_terms_conditions, "field 'txt_terms_conditions' and method 'onClick'");
    target.txt_terms_conditions = Utils.castView(viewSource, R.id.txt_terms_conditions, "field 'txt_terms_conditions'", AppCompatTextView.class);
    txtTermsConditionsView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_salutation = Utils.findRequiredViewAsType(source, R.id.tv_salutation, "field 'tv_salutation'", AppCompatTextView.class);
    // iv_profile is a RoundedImageView and is only stored; the separate div_add_image view, cast
    // to AppCompatImageView, is what receives the tap.
    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", RoundedImageView.class);
    viewSource = Utils.findRequiredView(source, R.id.div_add_image, "field 'div_add_image' and method 'onClick'");
    target.div_add_image = Utils.castView(viewSource, R.id.div_add_image, "field 'div_add_image'", AppCompatImageView.class);
    divAddImageView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view is stored without a listener.
    target.sv_form = Utils.findRequiredViewAsType(source, R.id.sv_form, "field 'sv_form'", ScrollView.class);
    // ll_country_code is bound to two methods, so one debounced tap runs onClick first and then
    // OnCountryCodeClick with the same view. Swapping these calls changes which handler sees the
    // tap first.
    viewSource = Utils.findRequiredView(source, R.id.ll_country_code, "method 'onClick' and method 'OnCountryCodeClick'");
    llCountryCodeView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.OnCountryCodeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing anything makes any later unbind call throw at the check
    // above.
    SignUp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 33 view fields assigned in the constructor are cleared here. A field added to the
    // constructor belongs in this list too, or the activity keeps a reference to a detached view.
    target.mCenterTitleToolbar = null;
    target.div_panditji = null;
    target.div_shopkeeper = null;
    target.div_yajaman = null;
    target.txt_panditji = null;
    target.txt_shopkeeper = null;
    target.txt_yajman = null;
    target.edt_first_name = null;
    target.divFirstName = null;
    target.edt_last_name = null;
    target.div_last_name = null;
    target.edt_address = null;
    target.div_address = null;
    target.edt_mobile_no = null;
    target.div_mobile_no = null;
    target.tv_country_code = null;
    target.iv_flag = null;
    target.edt_email = null;
    target.div_email = null;
    target.edt_password = null;
    target.iv_hide_show_password = null;
    target.div_password = null;
    target.edt_confirm_password = null;
    target.iv_hide_show_confirm_password = null;
    target.div_confirm_password = null;
    target.chk_terms_conditions = null;
    target.div_terms_conditions = null;
    target.btn_yajman_submit = null;
    target.txt_terms_conditions = null;
    target.tv_salutation = null;
    target.iv_profile = null;
    target.div_add_image = null;
    target.sv_form = null;

    // The 14 listener-bearing views are released in the same way. Each listener captures the
    // activity, so removing it stops the views from keeping the activity alive.
    divPanditjiView.setOnClickListener(null);
    divPanditjiView = null;
    divShopkeeperView.setOnClickListener(null);
    divShopkeeperView = null;
    divYajamanView.setOnClickListener(null);
    divYajamanView = null;
    edtAddressView.setOnClickListener(null);
    edtAddressView = null;
    divAddressView.setOnClickListener(null);
    divAddressView = null;
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    ivFlagView.setOnClickListener(null);
    ivFlagView = null;
    ivHideShowPasswordView.setOnClickListener(null);
    ivHideShowPasswordView = null;
    ivHideShowConfirmPasswordView.setOnClickListener(null);
    ivHideShowConfirmPasswordView = null;
    divTermsConditionsView.setOnClickListener(null);
    divTermsConditionsView = null;
    btnYajmanSubmitView.setOnClickListener(null);
    btnYajmanSubmitView = null;
    txtTermsConditionsView.setOnClickListener(null);
    txtTermsConditionsView = null;
    divAddImageView.setOnClickListener(null);
    divAddImageView = null;
    // This view's one listener carries both onClick and OnCountryCodeClick, so clearing it stops
    // both.
    llCountryCodeView.setOnClickListener(null);
    llCountryCodeView = null;
  }
}
