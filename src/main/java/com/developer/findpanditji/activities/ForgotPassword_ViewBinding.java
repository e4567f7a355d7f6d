/*
 * Binds ForgotPassword's toolbar, number field, send button, dial-code text and flag image from a
 * source view. It attaches debouncing click listeners that call the activity's onClick or
 * OnCountryCodeClick. Five views get listeners and are kept in fields so that unbind can detach
 * them. Two of them, txt_back_to_login and ll_country_code, have a listener but no field on the
 * activity. unbind nulls the target and each bound field, and a second call throws.
 */
package com.developer.findpanditji.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class ForgotPassword_ViewBinding implements Unbinder {
  private ForgotPassword target;

  /**
   * Each view field holds one clickable view, kept only so that unbind can remove its listener.
   */
  private View view2131362016;

  private View view2131362481;

  private View view2131363261;

  private View view2131362586;

  private View view2131363130;

  public ForgotPassword_ViewBinding(ForgotPassword target) {
    // Looks ids up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPassword_ViewBinding(final ForgotPassword target, View source) {
    this.target = target;

    View view;
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.edt_email_mobile = Utils.findRequiredViewAsType(source, R.id.edt_email_mobile, "field 'edt_email_mobile'", AppCompatEditText.class);
    // The send button is fetched once, cast for the field and wired to onClick.
    view = Utils.findRequiredView(source, R.id.btn_send_otp, "field 'btn_send_otp' and method 'onClick'");
    target.btn_send_otp = Utils.castView(view, R.id.btn_send_otp, "field 'btn_send_otp'", AppCompatButton.class);
    view2131362016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dial-code text and the flag image go only to OnCountryCodeClick, which shows the country
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tv_country_code' and method 'OnCountryCodeClick'");
    target.tv_country_code = Utils.castView(view, R.id.tv_country_code, "field 'tv_country_code'", AppCompatTextView.class);
    view2131362586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flag, "field 'iv_flag' and method 'OnCountryCodeClick'");
    target.iv_flag = Utils.castView(view, R.id.iv_flag, "field 'iv_flag'", AppCompatImageView.class);
    view2131362481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeClick(p0);
      }
    });
    // This view is never stored on the activity; it is looked up only to attach the listener that
    // calls onClick.
    view = Utils.findRequiredView(source, R.id.txt_back_to_login, "method 'onClick'");
    view2131363261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both handlers are called in this order on one tap. onClick toggles the dialog first, then
    // OnCountryCodeClick shows it, so reordering would change what the user ends up seeing.
    view = Utils.findRequiredView(source, R.id.ll_country_code, "method 'onClick' and method 'OnCountryCodeClick'");
    view2131363130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.OnCountryCodeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPassword target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is nulled before anything else, so any later unbind call hits the exception
    // above.
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.edt_email_mobile = null;
    target.btn_send_otp = null;
    target.tv_country_code = null;
    target.iv_flag = null;

    // Detaching each listener stops the views from keeping listener objects that still reference
    // the activity.
    view2131362016.setOnClickListener(null);
    view2131362016 = null;
    view2131362586.setOnClickListener(null);
    view2131362586 = null;
    view2131362481.setOnClickListener(null);
    view2131362481 = null;
    view2131363261.setOnClickListener(null);
    view2131363261 = null;
    view2131363130.setOnClickListener(null);
    view2131363130 = null;
  }
}
