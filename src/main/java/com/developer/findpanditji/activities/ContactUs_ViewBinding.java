/*
 * Wires ContactUs's annotated fields to views found in its layout and routes their clicks to
 * onClick or OnCountryCodeClick. The constructor looks up each view by id, and Utils fails with
 * the given description if a required view is missing or has the wrong type. It also keeps its own
 * reference to every clickable view. unbind later clears the activity's fields and those
 * listeners, and it may run only once.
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

/**
 * Holds each clickable view separately from the target's fields, so unbind can still remove
 * listeners after those fields are nulled.
 */
public class ContactUs_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind is detected.
   */
  private ContactUs target;

  private View divEmailUsView;
  private View divCallView;
  private View ivFacebookView;
  private View ivInstagramView;
  private View ivLinkdinView;
  private View btnSendView;
  private View tvCountryCodeView;
  private View ivFlagView;
  private View llCountryCodeView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ContactUs_ViewBinding(ContactUs target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactUs_ViewBinding(final ContactUs target, View source) {
    this.target = target;

    View view;
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    // The quoted description names both the field and the method, and appears in the error if the
    // view is absent.
    view = Utils.findRequiredView(source, R.id.div_email_us, "field 'divEmailUs' and method 'onClick'");
    target.divEmailUs = Utils.castView(view, R.id.div_email_us, "field 'divEmailUs'", LinearLayout.class);
    divEmailUsView = view;
    // Each click goes through a DebouncingOnClickListener, which filters rapid repeat clicks
    // before calling doClick and passing the view on to ContactUs.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_call, "field 'divCall' and method 'onClick'");
    target.divCall = Utils.castView(view, R.id.div_call, "field 'divCall'", LinearLayout.class);
    divCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook, "field 'ivFacebook' and method 'onClick'");
    target.ivFacebook = Utils.castView(view, R.id.iv_facebook, "field 'ivFacebook'", AppCompatImageView.class);
    ivFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_instagram, "field 'ivInstagram' and method 'onClick'");
    target.ivInstagram = Utils.castView(view, R.id.iv_instagram, "field 'ivInstagram'", AppCompatImageView.class);
    ivInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_linkdin, "field 'ivLinkdin' and method 'onClick'");
    target.ivLinkdin = Utils.castView(view, R.id.iv_linkdin, "field 'ivLinkdin'", AppCompatImageView.class);
    ivLinkdinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handlers, so each is found and cast in one step and not kept
    // locally.
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", AppCompatEditText.class);
    target.edt_mobile_no = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edt_mobile_no'", AppCompatEditText.class);
    target.divUsername = Utils.findRequiredViewAsType(source, R.id.div_username, "field 'divUsername'", LinearLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", AppCompatEditText.class);
    target.divEmail = Utils.findRequiredViewAsType(source, R.id.div_email, "field 'divEmail'", LinearLayout.class);
    target.edt_message = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edt_message'", AppCompatEditText.class);
    target.div_message = Utils.findRequiredViewAsType(source, R.id.div_message, "field 'div_message'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", AppCompatButton.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code text, the flag and their container all call OnCountryCodeClick, which checks the id
    // itself.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tv_country_code' and method 'OnCountryCodeClick'");
    target.tv_country_code = Utils.castView(view, R.id.tv_country_code, "field 'tv_country_code'", AppCompatTextView.class);
    tvCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flag, "field 'iv_flag' and method 'OnCountryCodeClick'");
    target.iv_flag = Utils.castView(view, R.id.iv_flag, "field 'iv_flag'", AppCompatImageView.class);
    ivFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeClick(p0);
      }
    });
    // ll_country_code has no field in ContactUs, so only its listener is set and its view kept
    // here.
    view = Utils.findRequiredView(source, R.id.ll_country_code, "method 'OnCountryCodeClick'");
    llCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call set target to null.
   */
  @Override
  public void unbind() {
    ContactUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call is caught by the check above.
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.divEmailUs = null;
    target.divCall = null;
    target.ivFacebook = null;
    target.ivInstagram = null;
    target.ivLinkdin = null;
    target.edtUsername = null;
    target.edt_mobile_no = null;
    target.divUsername = null;
    target.edtEmail = null;
    target.divEmail = null;
    target.edt_message = null;
    target.div_message = null;
    target.btn_send = null;
    target.tv_country_code = null;
    target.iv_flag = null;

    // Listeners are removed through the locally held views. For the ll_country_code container,
    // that reference is the only one kept.
    divEmailUsView.setOnClickListener(null);
    divEmailUsView = null;
    divCallView.setOnClickListener(null);
    divCallView = null;
    ivFacebookView.setOnClickListener(null);
    ivFacebookView = null;
    ivInstagramView.setOnClickListener(null);
    ivInstagramView = null;
    ivLinkdinView.setOnClickListener(null);
    ivLinkdinView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    ivFlagView.setOnClickListener(null);
    ivFlagView = null;
    llCountryCodeView.setOnClickListener(null);
    llCountryCodeView = null;
  }
}
