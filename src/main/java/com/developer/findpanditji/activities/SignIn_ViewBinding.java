/*
 * Connects the SignIn activity to its layout in the Butter Knife style. The constructor finds each
 * required view by id, stores it in the activity's fields, and attaches debounced click listeners
 * that forward to the activity's onClick or OnCountryCodeClick. Clickable views are also kept in
 * private fields here so that unbind can detach their listeners. Construct this once, after the
 * layout is in place, and call unbind once, because a second call throws.
 */
package com.developer.findpanditji.activities;

import android.view.View;
import android.widget.CheckBox;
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

public class SignIn_ViewBinding implements Unbinder {
  private SignIn target;

  /**
   * These View fields hold the clickable views only so unbind can clear their listeners, apart
   * from the activity's own typed fields.
   */
  private View tvCountryCodeView;

  private View ivFlagView;

  private View txtForgotPasswordView;

  private View ivHideShowView;

  private View btnLoginView;

  private View txtCreateAccountView;

  private View llLoginFbView;

  private View llLoginGoogleView;

  private View llCountryCodeView;

  /**
   * Binds against the window's decor view, so the activity must already have called
   * setContentView; otherwise the required lookups find nothing and throw.
   */
  public SignIn_ViewBinding(SignIn target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is absent, with its
   * description string naming the field or method. castView throws likewise if the view has
   * another class. A layout mismatch therefore fails here, not at first use.
   */
  public SignIn_ViewBinding(final SignIn target, View source) {
    this.target = target;

    target.edt_email_mobile = Utils.findRequiredViewAsType(source, R.id.edt_email_mobile, "field 'edt_email_mobile'", AppCompatEditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", AppCompatEditText.class);
    View viewSource;
    // tv_country_code, iv_flag and ll_country_code all forward to OnCountryCodeClick, so the code
    // text, the flag and their row trigger the same action.
    viewSource = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tv_country_code' and method 'OnCountryCodeClick'");
    target.tv_country_code = Utils.castView(viewSource, R.id.tv_country_code, "field 'tv_country_code'", AppCompatTextView.class);
    tvCountryCodeView = viewSource;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been re-enabled, so a double tap does not run the handler twice.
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
    target.div_password = Utils.findRequiredViewAsType(source, R.id.div_password, "field 'div_password'", LinearLayout.class);
    // From here the views share the single onClick method, which receives the tapped view as its
    // argument.
    viewSource = Utils.findRequiredView(source, R.id.txt_forgot_password, "field 'txt_forgot_password' and method 'onClick'");
    target.txt_forgot_password = Utils.castView(viewSource, R.id.txt_forgot_password, "field 'txt_forgot_password'", AppCompatTextView.class);
    txtForgotPasswordView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.iv_hide_show, "field 'iv_hide_show' and method 'onClick'");
    target.iv_hide_show = Utils.castView(viewSource, R.id.iv_hide_show, "field 'iv_hide_show'", AppCompatImageView.class);
    ivHideShowView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(viewSource, R.id.btn_login, "field 'btn_login'", AppCompatButton.class);
    btnLoginView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.chk_remember = Utils.findRequiredViewAsType(source, R.id.chk_remember, "field 'chk_remember'", CheckBox.class);
    // txt_create_an_account, ll_login_fb and ll_login_google have no activity field; they are
    // looked up only to take clicks.
    viewSource = Utils.findRequiredView(source, R.id.txt_create_an_account, "method 'onClick'");
    txtCreateAccountView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.ll_login_fb, "method 'onClick'");
    llLoginFbView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.ll_login_google, "method 'onClick'");
    llLoginGoogleView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.ll_country_code, "method 'OnCountryCodeClick'");
    llCountryCodeView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first means a repeated unbind hits the null check
    // and throws.
    SignIn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, using any of these activity fields gives a NullPointerException.
    target.edt_email_mobile = null;
    target.edt_password = null;
    target.tv_country_code = null;
    target.iv_flag = null;
    target.div_password = null;
    target.txt_forgot_password = null;
    target.iv_hide_show = null;
    target.btn_login = null;
    target.mCenterTitleToolbar = null;
    target.chk_remember = null;

    // Removing each listener drops the anonymous listeners that capture the activity, so the views
    // no longer keep it reachable.
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    ivFlagView.setOnClickListener(null);
    ivFlagView = null;
    txtForgotPasswordView.setOnClickListener(null);
    txtForgotPasswordView = null;
    ivHideShowView.setOnClickListener(null);
    ivHideShowView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txtCreateAccountView.setOnClickListener(null);
    txtCreateAccountView = null;
    llLoginFbView.setOnClickListener(null);
    llLoginFbView = null;
    llLoginGoogleView.setOnClickListener(null);
    llLoginGoogleView = null;
    llCountryCodeView.setOnClickListener(null);
    llCountryCodeView = null;
  }
}
