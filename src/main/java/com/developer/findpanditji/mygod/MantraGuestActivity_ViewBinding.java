/*
 * Connects a MantraGuestActivity to its layout through ButterKnife: the constructor looks up each
 * view by resource ID and stores it in the activity's fields. It also routes clicks from six views
 * to the activity's single onClick method. unbind reverses all of this, clearing the fields and
 * detaching the listeners. The binding must be created after the activity's layout is in place,
 * and it can be unbound only once.
 */
package com.developer.findpanditji.mygod;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class MantraGuestActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private MantraGuestActivity target;

  /**
   * References to the six clickable views are kept here so that unbind can remove their listeners
   * without looking the views up again.
   */
  private View buttonStartView;
  private View buttonResetView;
  private View btnAddMantraView;
  private View imgInfoView;
  private View imgJaapHistoryView;
  private View llSelectMantraView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups will fail.
   */
  public MantraGuestActivity_ViewBinding(MantraGuestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its ID is missing under source, and the quoted text names the
   * field in that error, so a layout missing any of these views fails here.
   */
  public MantraGuestActivity_ViewBinding(final MantraGuestActivity target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable view between its lookup, cast and listener setup.
    View view;
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", AppCompatTextView.class);
    target.tv_sub_description = Utils.findRequiredViewAsType(source, R.id.tv_sub_description, "field 'tv_sub_description'", AppCompatTextView.class);
    target.tv_completed_count = Utils.findRequiredViewAsType(source, R.id.tv_completed_count, "field 'tv_completed_count'", AppCompatTextView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", AppCompatTextView.class);
    target.tv_mantra = Utils.findRequiredViewAsType(source, R.id.tv_mantra, "field 'tv_mantra'", AppCompatTextView.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.editTextCount = Utils.findRequiredViewAsType(source, R.id.editTextCount, "field 'editTextCount'", AppCompatEditText.class);
    // Clickable views are first found as a plain View, then cast to the field type, and the raw
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.button_start, "field 'button_start' and method 'onClick'");
    target.button_start = Utils.castView(view, R.id.button_start, "field 'button_start'", AppCompatButton.class);
    buttonStartView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending. All six listeners call the same target.onClick, so that method has to tell the
    // views apart by the clicked argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reset, "field 'button_reset' and method 'onClick'");
    target.button_reset = Utils.castView(view, R.id.button_reset, "field 'button_reset'", AppCompatButton.class);
    buttonResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_mantra, "field 'btn_add_mantra' and method 'onClick'");
    target.btn_add_mantra = Utils.castView(view, R.id.btn_add_mantra, "field 'btn_add_mantra'", AppCompatButton.class);
    btnAddMantraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvJaap = Utils.findRequiredViewAsType(source, R.id.rvJaap, "field 'rvJaap'", RecyclerView.class);
    target.frameProgress = Utils.findRequiredViewAsType(source, R.id.frameProgress, "field 'frameProgress'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_info, "field 'img_info' and method 'onClick'");
    target.img_info = Utils.castView(view, R.id.img_info, "field 'img_info'", AppCompatImageView.class);
    imgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jaap_history, "field 'img_jaap_history' and method 'onClick'");
    target.img_jaap_history = Utils.castView(view, R.id.img_jaap_history, "field 'img_jaap_history'", AppCompatImageView.class);
    imgJaapHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cv_mantra = Utils.findRequiredViewAsType(source, R.id.cv_mantra, "field 'cv_mantra'", CardView.class);
    target.cv_mantra_description = Utils.findRequiredViewAsType(source, R.id.cv_mantra_description, "field 'cv_mantra_description'", CardView.class);
    target.cv_mantra_jaap = Utils.findRequiredViewAsType(source, R.id.cv_mantra_jaap, "field 'cv_mantra_jaap'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_mantra, "field 'll_select_mantra' and method 'onClick'");
    target.ll_select_mantra = Utils.castView(view, R.id.ll_select_mantra, "field 'll_select_mantra'", LinearLayoutCompat.class);
    llSelectMantraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    target.ll_mantra_add = Utils.findRequiredViewAsType(source, R.id.ll_mantra_add, "field 'll_mantra_add'", LinearLayoutCompat.class);
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayoutCompat.class);
    target.cb_speech = Utils.findRequiredViewAsType(source, R.id.cb_speech, "field 'cb_speech'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local first, because the field is nulled before the activity's
    // fields are cleared.
    MantraGuestActivity target = this.target;
    // A second call to unbind lands here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding view references once the bindings are
    // released.
    target.mCenterTitleToolbar = null;
    target.tv_description = null;
    target.tv_sub_description = null;
    target.tv_completed_count = null;
    target.tv_total_count = null;
    target.tv_mantra = null;
    target.circularProgressBar = null;
    target.editTextCount = null;
    target.button_start = null;
    target.button_reset = null;
    target.btn_add_mantra = null;
    target.rvJaap = null;
    target.frameProgress = null;
    target.img_info = null;
    target.img_jaap_history = null;
    target.cv_mantra = null;
    target.cv_mantra_description = null;
    target.cv_mantra_jaap = null;
    target.ll_select_mantra = null;
    target.div_no_data = null;
    target.ll_mantra_add = null;
    target.ll_body = null;
    target.cb_speech = null;

    // Removing the listeners stops the views from calling back into the activity; this assumes the
    // constructor completed, so every stored view is non-null.
    buttonStartView.setOnClickListener(null);
    buttonStartView = null;
    buttonResetView.setOnClickListener(null);
    buttonResetView = null;
    btnAddMantraView.setOnClickListener(null);
    btnAddMantraView = null;
    imgInfoView.setOnClickListener(null);
    imgInfoView = null;
    imgJaapHistoryView.setOnClickListener(null);
    imgJaapHistoryView = null;
    llSelectMantraView.setOnClickListener(null);
    llSelectMantraView = null;
  }
}
