/*
 * Connects an UpdatePanditProfile screen to the widgets in its view hierarchy and routes taps on
 * selected widgets back to that screen. The constructor looks up each widget by its R.id, casts it
 * to the declared type, and stores it in a field of the target. For eleven of those widgets it
 * also installs a DebouncingOnClickListener that forwards the tap to target.onClick(v). It keeps
 * those eleven views in its own fields so that unbind() can remove the listeners later. unbind()
 * clears every field it filled, and it may be called only once per instance.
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

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object after binding and call
 * unbind() to release the views when the screen is torn down.
 */
public class UpdatePanditProfile_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind(). A null value means the bindings have already been
   * cleared, and unbind() checks for that.
   */
  private UpdatePanditProfile target;

  /**
   * Each view7f0a... field keeps a widget that was given a click listener in the constructor.
   * unbind() uses these references to detach the listeners after the target's own fields have been
   * nulled.
   */
  private View view7f0a02b8;

  private View view7f0a00ea;

  private View view7f0a01fd;

  private View view7f0a01a0;

  private View view7f0a02b6;

  private View view7f0a01a5;

  private View view7f0a031a;

  private View view7f0a031b;

  private View view7f0a01bb;

  private View view7f0a05cf;

  private View view7f0a0201;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise each required lookup below finds nothing and throws.
   */
  public UpdatePanditProfile_ViewBinding(UpdatePanditProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed order, and the first missing or wrongly typed widget aborts the
   * whole constructor with an IllegalStateException. That exception carries the description string
   * passed with the failed lookup, so those strings should name the real field.
   */
  public UpdatePanditProfile_ViewBinding(final UpdatePanditProfile target, View source) {
    this.target = target;

    // A scratch variable reused for every clickable widget, because such a widget has to be found
    // once, cast into its field, and also kept as a plain View for listener removal.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for widgets that
    // only need a field and get no listener.
    target.edt_mobile_no = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edt_mobile_no'", AppCompatEditText.class);
    // Clickable widgets use two steps instead. findRequiredView returns a plain View, castView
    // narrows it for the typed field, and the same untyped reference is kept in a view7f0a...
    // field.
    view = Utils.findRequiredView(source, R.id.ll_country_code, "field 'll_country_code' and method 'onClick'");
    target.ll_country_code = Utils.castView(view, R.id.ll_country_code, "field 'll_country_code'", LinearLayout.class);
    view7f0a031a = view;
    // Every listener in this constructor calls the same target.onClick(v), so the screen has to
    // tell the sources apart by v's id. A new clickable widget needs a matching case there as well
    // as a field here. The debouncing base class drops repeat taps that arrive before it
    // re-enables itself, which keeps a quick double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_mobile_no = Utils.findRequiredViewAsType(source, R.id.ll_mobile_no, "field 'll_mobile_no'", LinearLayout.class);
    // The alternate country-code row gets its own listener, kept in view7f0a031b, separate from
    // the primary row in view7f0a031a. onClick can therefore tell which number's code is being
    // changed.
    view = Utils.findRequiredView(source, R.id.ll_country_code_alt, "field 'll_country_code_alt' and method 'onClick'");
    target.ll_country_code_alt = Utils.castView(view, R.id.ll_country_code_alt, "field 'll_country_code_alt'", LinearLayout.class);
    view7f0a031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_mobile_no_alt = Utils.findRequiredViewAsType(source, R.id.ll_mobile_no_alt, "field 'll_mobile_no_alt'", LinearLayout.class);
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", AppCompatTextView.class);
    target.tv_country_code_alt = Utils.findRequiredViewAsType(source, R.id.tv_country_code_alt, "field 'tv_country_code_alt'", AppCompatTextView.class);
    target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", AppCompatImageView.class);
    target.iv_flag_alt = Utils.findRequiredViewAsType(source, R.id.iv_flag_alt, "field 'iv_flag_alt'", AppCompatImageView.class);
    target.edt_alternative_mobile_no = Utils.findRequiredViewAsType(source, R.id.edt_alternative_mobile_no, "field 'edt_alternative_mobile_no'", AppCompatEditText.class);
    target.div_mobile_no = Utils.findRequiredViewAsType(source, R.id.div_mobile_no, "field 'div_mobile_no'", LinearLayout.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", AppCompatEditText.class);
    target.div_email = Utils.findRequiredViewAsType(source, R.id.div_email, "field 'div_email'", LinearLayout.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", AppCompatEditText.class);
    // The password and confirm-password toggle icons are clickable. Both taps reach the same
    // onClick, which has to pick the matching edit text by the tapped view's id.
    view = Utils.findRequiredView(source, R.id.iv_hide_show_password, "field 'iv_hide_show_password' and method 'onClick'");
    target.iv_hide_show_password = Utils.castView(view, R.id.iv_hide_show_password, "field 'iv_hide_show_password'", AppCompatImageView.class);
    view7f0a02b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.div_password = Utils.findRequiredViewAsType(source, R.id.div_password, "field 'div_password'", LinearLayout.class);
    target.edt_confirm_password = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edt_confirm_password'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hide_show_confirm_password, "field 'iv_hide_show_confirm_password' and method 'onClick'");
    target.iv_hide_show_confirm_password = Utils.castView(view, R.id.iv_hide_show_confirm_password, "field 'iv_hide_show_confirm_password'", AppCompatImageView.class);
    view7f0a02b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.div_confirm_password = Utils.findRequiredViewAsType(source, R.id.div_confirm_password, "field 'div_confirm_password'", LinearLayout.class);
    target.edt_full_address = Utils.findRequiredViewAsType(source, R.id.edt_full_address, "field 'edt_full_address'", AppCompatEditText.class);
    target.div_full_address = Utils.findRequiredViewAsType(source, R.id.div_full_address, "field 'div_full_address'", LinearLayout.class);
    // The submit button sends its tap through the same onClick as every other clickable widget
    // here, so its debouncing is the only thing in this class that guards against a double submit.
    view = Utils.findRequiredView(source, R.id.btn_yajman_submit, "field 'btn_yajman_submit' and method 'onClick'");
    target.btn_yajman_submit = Utils.castView(view, R.id.btn_yajman_submit, "field 'btn_yajman_submit'", AppCompatButton.class);
    view7f0a00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // CenterTitleToolbar is a class from this app. findRequiredViewAsType throws if the widget at
    // this id has a different type.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    // The birthdate field and its surrounding row both get listeners, so a tap on either one
    // reaches onClick. The two taps arrive with different view ids.
    view = Utils.findRequiredView(source, R.id.edt_birthdate, "field 'edt_birthdate' and method 'onClick'");
    target.edt_birthdate = Utils.castView(view, R.id.edt_birthdate, "field 'edt_birthdate'", AppCompatEditText.class);
    view7f0a01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_birthdate, "field 'div_birthdate' and method 'onClick'");
    target.div_birthdate = Utils.castView(view, R.id.div_birthdate, "field 'div_birthdate'", LinearLayout.class);
    view7f0a01a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edt_pathshala_name = Utils.findRequiredViewAsType(source, R.id.edt_pathshala_name, "field 'edt_pathshala_name'", AppCompatEditText.class);
    target.div_pathshala_name = Utils.findRequiredViewAsType(source, R.id.div_pathshala_name, "field 'div_pathshala_name'", LinearLayout.class);
    target.edt_experience = Utils.findRequiredViewAsType(source, R.id.edt_experience, "field 'edt_experience'", AppCompatEditText.class);
    target.div_experience = Utils.findRequiredViewAsType(source, R.id.div_experience, "field 'div_experience'", LinearLayout.class);
    target.edt_reference = Utils.findRequiredViewAsType(source, R.id.edt_reference, "field 'edt_reference'", AppCompatEditText.class);
    target.div_reference = Utils.findRequiredViewAsType(source, R.id.div_reference, "field 'div_reference'", LinearLayout.class);
    target.edt_reference_contact = Utils.findRequiredViewAsType(source, R.id.edt_reference_contact, "field 'edt_reference_contact'", AppCompatEditText.class);
    target.div_reference_contact = Utils.findRequiredViewAsType(source, R.id.div_reference_contact, "field 'div_reference_contact'", LinearLayout.class);
    // The checkboxes are bound without listeners. Their checked state is read or set only through
    // the target's fields.
    target.chk_rigveda = Utils.findRequiredViewAsType(source, R.id.chk_rigveda, "field 'chk_rigveda'", AppCompatCheckBox.class);
    target.chk_yajurveda = Utils.findRequiredViewAsType(source, R.id.chk_yajurveda, "field 'chk_yajurveda'", AppCompatCheckBox.class);
    target.chk_samveda = Utils.findRequiredViewAsType(source, R.id.chk_samveda, "field 'chk_samveda'", AppCompatCheckBox.class);
    target.chk_atharvaveda = Utils.findRequiredViewAsType(source, R.id.chk_atharvaveda, "field 'chk_atharvaveda'", AppCompatCheckBox.class);
    target.chk_pujavidhi = Utils.findRequiredViewAsType(source, R.id.chk_pujavidhi, "field 'chk_pujavidhi'", AppCompatCheckBox.class);
    target.chk_uttarkriya = Utils.findRequiredViewAsType(source, R.id.chk_uttarkriya, "field 'chk_uttarkriya'", AppCompatCheckBox.class);
    target.chk_Kathakar = Utils.findRequiredViewAsType(source, R.id.chk_Kathakar, "field 'chk_Kathakar'", AppCompatCheckBox.class);
    target.chk_jyotish = Utils.findRequiredViewAsType(source, R.id.chk_jyotish, "field 'chk_jyotish'", AppCompatCheckBox.class);
    target.chk_out_of_city = Utils.findRequiredViewAsType(source, R.id.chk_out_of_city, "field 'chk_out_of_city'", AppCompatCheckBox.class);
    target.chk_out_of_state = Utils.findRequiredViewAsType(source, R.id.chk_out_of_state, "field 'chk_out_of_state'", AppCompatCheckBox.class);
    target.chk_out_of_country = Utils.findRequiredViewAsType(source, R.id.chk_out_of_country, "field 'chk_out_of_country'", AppCompatCheckBox.class);
    // As with birthdate, both the location text and its container are clickable, each with its own
    // kept reference (view7f0a05cf and view7f0a01bb).
    view = Utils.findRequiredView(source, R.id.txt_location, "field 'txt_location' and method 'onClick'");
    target.txt_location = Utils.castView(view, R.id.txt_location, "field 'txt_location'", AppCompatTextView.class);
    view7f0a05cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_location, "field 'div_location' and method 'onClick'");
    target.div_location = Utils.castView(view, R.id.div_location, "field 'div_location'", LinearLayout.class);
    view7f0a01bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_profile is bound without a listener. Taps for the image go through div_add_image below
    // instead.
    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.div_add_image, "field 'div_add_image' and method 'onClick'");
    target.div_add_image = Utils.castView(view, R.id.div_add_image, "field 'div_add_image'", AppCompatImageView.class);
    view7f0a01a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.div_last_name = Utils.findRequiredViewAsType(source, R.id.div_last_name, "field 'div_last_name'", LinearLayout.class);
    target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", AppCompatEditText.class);
    target.edt_first_name = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edt_first_name'", AppCompatEditText.class);
    target.div_first_name = Utils.findRequiredViewAsType(source, R.id.div_first_name, "field 'div_first_name'", LinearLayout.class);
    // edt_education is declared as an AppCompatTextView even though its name suggests an edit
    // text. castView throws if the layout widget at this id cannot be cast to that type.
    view = Utils.findRequiredView(source, R.id.edt_education, "field 'edt_education' and method 'onClick'");
    target.edt_education = Utils.castView(view, R.id.edt_education, "field 'edt_education'", AppCompatTextView.class);
    view7f0a0201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.div_education = Utils.findRequiredViewAsType(source, R.id.div_education, "field 'div_education'", LinearLayout.class);
  }

  /**
   * Reverses the constructor. It nulls every widget field on the target, then detaches and drops
   * the eleven kept listener views. Calling it a second time throws.
   */
  @Override
  public void unbind() {
    UpdatePanditProfile target = this.target;
    // A second call finds target already null and throws here, before touching any field. The
    // listener views are not read again, so nothing is dereferenced after they were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the widget fields, so a failure partway through still leaves
    // this binder marked as used.
    this.target = null;

    // These assignments mirror the lookups in the constructor. A field added there must also be
    // nulled here, or the target keeps a reference to a view that is being torn down.
    target.edt_mobile_no = null;
    target.ll_country_code = null;
    target.ll_mobile_no = null;
    target.ll_country_code_alt = null;
    target.ll_mobile_no_alt = null;
    target.tv_country_code = null;
    target.tv_country_code_alt = null;
    target.iv_flag = null;
    target.iv_flag_alt = null;
    target.edt_alternative_mobile_no = null;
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
    target.mCenterTitleToolbar = null;
    target.edt_birthdate = null;
    target.div_birthdate = null;
    target.edt_pathshala_name = null;
    target.div_pathshala_name = null;
    target.edt_experience = null;
    target.div_experience = null;
    target.edt_reference = null;
    target.div_reference = null;
    target.edt_reference_contact = null;
    target.div_reference_contact = null;
    target.chk_rigveda = null;
    target.chk_yajurveda = null;
    target.chk_samveda = null;
    target.chk_atharvaveda = null;
    target.chk_pujavidhi = null;
    target.chk_uttarkriya = null;
    target.chk_Kathakar = null;
    target.chk_jyotish = null;
    target.chk_out_of_city = null;
    target.chk_out_of_state = null;
    target.chk_out_of_country = null;
    target.txt_location = null;
    target.div_location = null;
    target.iv_profile = null;
    target.div_add_image = null;
    target.div_last_name = null;
    target.edt_last_name = null;
    target.edt_first_name = null;
    target.div_first_name = null;
    target.edt_education = null;
    target.div_education = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, and
    // through it to the target. Nulling the field then releases the view itself. These fields are
    // read without null checks, which depends on the constructor having finished and set all
    // eleven.
    view7f0a031a.setOnClickListener(null);
    view7f0a031a = null;
    view7f0a031b.setOnClickListener(null);
    view7f0a031b = null;
    view7f0a02b8.setOnClickListener(null);
    view7f0a02b8 = null;
    view7f0a02b6.setOnClickListener(null);
    view7f0a02b6 = null;
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a01fd.setOnClickListener(null);
    view7f0a01fd = null;
    view7f0a01a5.setOnClickListener(null);
    view7f0a01a5 = null;
    view7f0a05cf.setOnClickListener(null);
    view7f0a05cf = null;
    view7f0a01bb.setOnClickListener(null);
    view7f0a01bb = null;
    view7f0a01a0.setOnClickListener(null);
    view7f0a01a0 = null;
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
  }
}
