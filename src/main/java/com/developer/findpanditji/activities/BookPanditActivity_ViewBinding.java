/*
 * Binds BookPanditActivity's layout views to its fields and attaches click handlers, then undoes
 * both in unbind. The constructor looks up each view by id under a root view, casts it to the
 * field's type and stores it on the activity. For each clickable view it also keeps the plain View
 * in a private field, so unbind can detach the listener after the activity's fields are cleared.
 * Bind only after the activity's content view is set, and call unbind at most once.
 */
package com.developer.findpanditji.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class BookPanditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is the signal that the bindings are already released.
   */
  private BookPanditActivity target;

  /**
   * This and the other private View fields hold only the views that got a click listener, so
   * unbind can remove each listener later.
   */
  private View edtLocationView;

  private View edtDateView;

  private View edtTimeView;

  private View llSubmitView;

  private View tvCountryCodeGuestView;

  private View tvCountryCodeView;

  private View ivFlagGuestView;

  private View ivFlagView;

  private View llCountryCodeView;

  private View llCountryCodeGuestView;

  private View txtPujaTypeView;

  public BookPanditActivity_ViewBinding(BookPanditActivity target) {
    // Uses the window's decor view as the search root, so the lookups find any id in the
    // activity's content and must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BookPanditActivity_ViewBinding(final BookPanditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong type; the quoted text names the field in that error.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.edt_username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edt_username'", AppCompatEditText.class);
    target.edt_login_username = Utils.findRequiredViewAsType(source, R.id.edt_login_username, "field 'edt_login_username'", AppCompatEditText.class);
    // The lookup and the cast are split so the uncast View can be stored in edtLocationView and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.edt_location, "field 'edt_location' and method 'onViewClicked'");
    target.edt_location = Utils.castView(view, R.id.edt_location, "field 'edt_location'", AppCompatEditText.class);
    edtLocationView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Location, date, time, submit and puja type all share onViewClicked, so that method has
        // to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.edt_mobile_no = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edt_mobile_no'", AppCompatEditText.class);
    target.edt_login_mobile_no = Utils.findRequiredViewAsType(source, R.id.edt_login_mobile_no, "field 'edt_login_mobile_no'", AppCompatEditText.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.edt_date, "field 'edt_date' and method 'onViewClicked'");
    target.edt_date = Utils.castView(view, R.id.edt_date, "field 'edt_date'", AppCompatEditText.class);
    edtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.div_date = Utils.findRequiredViewAsType(source, R.id.div_date, "field 'div_date'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.edt_time, "field 'edt_time' and method 'onViewClicked'");
    target.edt_time = Utils.castView(view, R.id.edt_time, "field 'edt_time'", AppCompatEditText.class);
    edtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.div_time = Utils.findRequiredViewAsType(source, R.id.div_time, "field 'div_time'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'll_submit' and method 'onViewClicked'");
    target.ll_submit = Utils.castView(view, R.id.ll_submit, "field 'll_submit'", LinearLayoutCompat.class);
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.div_login_username = Utils.findRequiredViewAsType(source, R.id.div_login_username, "field 'div_login_username'", LinearLayout.class);
    target.div_login_mobile_no = Utils.findRequiredViewAsType(source, R.id.div_login_mobile_no, "field 'div_login_mobile_no'", LinearLayout.class);
    target.div_mobile_no = Utils.findRequiredViewAsType(source, R.id.div_mobile_no, "field 'div_mobile_no'", LinearLayout.class);
    target.div_username = Utils.findRequiredViewAsType(source, R.id.div_username, "field 'div_username'", LinearLayoutCompat.class);
    target.img_pencil = Utils.findRequiredViewAsType(source, R.id.img_pencil, "field 'img_pencil'", AppCompatImageView.class);
    target.img_pencil_mobile = Utils.findRequiredViewAsType(source, R.id.img_pencil_mobile, "field 'img_pencil_mobile'", AppCompatImageView.class);
    target.chk_puja = Utils.findRequiredViewAsType(source, R.id.chk_puja, "field 'chk_puja'", AppCompatCheckBox.class);
    // The guest country-code text, guest flag and guest row all call OnCountryCodeGuestClick, so
    // tapping any of the three opens the same guest handler.
    view = Utils.findRequiredView(source, R.id.tv_country_code_guest, "field 'tv_country_code_guest' and method 'OnCountryCodeGuestClick'");
    target.tv_country_code_guest = Utils.castView(view, R.id.tv_country_code_guest, "field 'tv_country_code_guest'", AppCompatTextView.class);
    tvCountryCodeGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeGuestClick(p0);
      }
    });
    // The non-guest code text, flag and row likewise all route to OnCountryCodeClick.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tv_country_code' and method 'OnCountryCodeClick'");
    target.tv_country_code = Utils.castView(view, R.id.tv_country_code, "field 'tv_country_code'", AppCompatTextView.class);
    tvCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flag_guest, "field 'iv_flag_guest' and method 'OnCountryCodeGuestClick'");
    target.iv_flag_guest = Utils.castView(view, R.id.iv_flag_guest, "field 'iv_flag_guest'", AppCompatImageView.class);
    ivFlagGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeGuestClick(p0);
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
    view = Utils.findRequiredView(source, R.id.ll_country_code, "field 'll_country_code' and method 'OnCountryCodeClick'");
    target.ll_country_code = Utils.castView(view, R.id.ll_country_code, "field 'll_country_code'", LinearLayout.class);
    llCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeClick(p0);
      }
    });
    // ll_mobile_no is only bound, with no click handler, so unbind just nulls the field.
    target.ll_mobile_no = Utils.findRequiredViewAsType(source, R.id.ll_mobile_no, "field 'll_mobile_no'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_country_code_guest, "field 'll_country_code_guest' and method 'OnCountryCodeGuestClick'");
    target.ll_country_code_guest = Utils.castView(view, R.id.ll_country_code_guest, "field 'll_country_code_guest'", LinearLayout.class);
    llCountryCodeGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountryCodeGuestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_puja_type, "field 'txt_puja_type' and method 'onViewClicked'");
    target.txt_puja_type = Utils.castView(view, R.id.txt_puja_type, "field 'txt_puja_type'", AppCompatTextView.class);
    txtPujaTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group is bound only; any listener for its selection must be set by the activity.
    target.rdg_status = Utils.findRequiredViewAsType(source, R.id.rdg_status, "field 'rdg_status'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled on the next lines while the activity's
    // fields still need clearing.
    BookPanditActivity target = this.target;
    // A second call to unbind fails here instead of calling methods on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views of the layout it
    // bound.
    target.mCenterTitleToolbar = null;
    target.edt_username = null;
    target.edt_login_username = null;
    target.edt_location = null;
    target.edt_mobile_no = null;
    target.edt_login_mobile_no = null;
    target.tv_change = null;
    target.edt_date = null;
    target.div_date = null;
    target.edt_time = null;
    target.div_time = null;
    target.ll_submit = null;
    target.div_login_username = null;
    target.div_login_mobile_no = null;
    target.div_mobile_no = null;
    target.div_username = null;
    target.img_pencil = null;
    target.img_pencil_mobile = null;
    target.chk_puja = null;
    target.tv_country_code_guest = null;
    target.tv_country_code = null;
    target.iv_flag_guest = null;
    target.iv_flag = null;
    target.ll_country_code = null;
    target.ll_mobile_no = null;
    target.ll_country_code_guest = null;
    target.txt_puja_type = null;
    target.rdg_status = null;

    // Each anonymous listener holds the activity, so removing it breaks the link from the view
    // back to the activity; the stored views are all non-null because the constructor either sets
    // every one or throws.
    edtLocationView.setOnClickListener(null);
    edtLocationView = null;
    edtDateView.setOnClickListener(null);
    edtDateView = null;
    edtTimeView.setOnClickListener(null);
    edtTimeView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
    tvCountryCodeGuestView.setOnClickListener(null);
    tvCountryCodeGuestView = null;
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    ivFlagGuestView.setOnClickListener(null);
    ivFlagGuestView = null;
    ivFlagView.setOnClickListener(null);
    ivFlagView = null;
    llCountryCodeView.setOnClickListener(null);
    llCountryCodeView = null;
    llCountryCodeGuestView.setOnClickListener(null);
    llCountryCodeGuestView = null;
    txtPujaTypeView.setOnClickListener(null);
    txtPujaTypeView = null;
  }
}
