/*
 * Connects MantraJaapActivity's view fields to views found by id in a source view, and sends
 * clicks on five views to the activity's single onClick(View). The one-argument constructor uses
 * the window's decor view as the source, so the activity must have set its content view first.
 * Each clickable view is also kept in a private field here, so that unbind can detach its listener
 * after the activity's own fields are nulled. Required lookups throw when an id is missing or the
 * view has the wrong type, and unbind works only once per instance.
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

public class MantraJaapActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, and a null value marks the bindings as already
   * cleared.
   */
  private MantraJaapActivity target;

  /**
   * Held apart from the activity's button_start field because unbind nulls that field before it
   * removes this view's click listener.
   */
  private View buttonStartView;

  private View buttonResetView;

  private View btnAddMantraView;

  private View imgJaapHistoryView;

  /**
   * ll_select_mantra has no matching field on the activity, so this reference is the only handle
   * unbind has for removing its listener.
   */
  private View llSelectMantraView;

  public MantraJaapActivity_ViewBinding(MantraJaapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MantraJaapActivity_ViewBinding(final MantraJaapActivity target, View source) {
    this.target = target;

    // Reused for each clickable view across its lookup, cast, storage in a private field and
    // listener registration.
    View view;
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.tv_mantra = Utils.findRequiredViewAsType(source, R.id.tv_mantra, "field 'tv_mantra'", AppCompatTextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", AppCompatTextView.class);
    target.tv_sub_description = Utils.findRequiredViewAsType(source, R.id.tv_sub_description, "field 'tv_sub_description'", AppCompatTextView.class);
    // The field tv_remain_count is filled from the view whose id is tv_completed_count, so the
    // field name and the layout id differ here.
    target.tv_remain_count = Utils.findRequiredViewAsType(source, R.id.tv_completed_count, "field 'tv_remain_count'", AppCompatTextView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", AppCompatTextView.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.editTextCount = Utils.findRequiredViewAsType(source, R.id.editTextCount, "field 'editTextCount'", AppCompatEditText.class);
    // The description names both the field and the method, so a missing view is reported against
    // both uses in the error message.
    view = Utils.findRequiredView(source, R.id.button_start, "field 'button_start' and method 'onClick'");
    target.button_start = Utils.castView(view, R.id.button_start, "field 'button_start'", AppCompatButton.class);
    buttonStartView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled and clicks are re-enabled on the main thread, so a rapid double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same onClick, so the activity must tell the views
        // apart by their ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reset, "field 'button_reset' and method 'onClick'");
    target.button_reset = Utils.castView(view, R.id.button_reset, "field 'button_reset'", AppCompatButton.class);
    buttonResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_mantra, "field 'btn_add_mantra' and method 'onClick'");
    target.btn_add_mantra = Utils.castView(view, R.id.btn_add_mantra, "field 'btn_add_mantra'", AppCompatButton.class);
    btnAddMantraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvJaap = Utils.findRequiredViewAsType(source, R.id.rvJaap, "field 'rvJaap'", RecyclerView.class);
    target.frameProgress = Utils.findRequiredViewAsType(source, R.id.frameProgress, "field 'frameProgress'", FrameLayout.class);
    target.img_info = Utils.findRequiredViewAsType(source, R.id.img_info, "field 'img_info'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.img_jaap_history, "field 'img_jaap_history' and method 'onClick'");
    target.img_jaap_history = Utils.castView(view, R.id.img_jaap_history, "field 'img_jaap_history'", AppCompatImageView.class);
    imgJaapHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_speech = Utils.findRequiredViewAsType(source, R.id.cb_speech, "field 'cb_speech'", CheckBox.class);
    target.cv_mantra = Utils.findRequiredViewAsType(source, R.id.cv_mantra, "field 'cv_mantra'", CardView.class);
    target.cv_mantra_description = Utils.findRequiredViewAsType(source, R.id.cv_mantra_description, "field 'cv_mantra_description'", CardView.class);
    target.ll_mantra_add = Utils.findRequiredViewAsType(source, R.id.ll_mantra_add, "field 'll_mantra_add'", LinearLayoutCompat.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    target.ll_jaap = Utils.findRequiredViewAsType(source, R.id.ll_jaap, "field 'll_jaap'", LinearLayoutCompat.class);
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_select_mantra, "method 'onClick'");
    llSelectMantraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and clearing the field before the work means a second call
    // throws instead of running the clearing again.
    MantraJaapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop referring to the views once the bindings are
    // released.
    target.mCenterTitleToolbar = null;
    target.tv_title = null;
    target.tv_mantra = null;
    target.tv_description = null;
    target.tv_sub_description = null;
    target.tv_remain_count = null;
    target.tv_total_count = null;
    target.circularProgressBar = null;
    target.editTextCount = null;
    target.button_start = null;
    target.button_reset = null;
    target.btn_add_mantra = null;
    target.rvJaap = null;
    target.frameProgress = null;
    target.img_info = null;
    target.img_jaap_history = null;
    target.cb_speech = null;
    target.cv_mantra = null;
    target.cv_mantra_description = null;
    target.ll_mantra_add = null;
    target.div_no_data = null;
    target.ll_jaap = null;

    // Removing each listener means the views no longer hold the anonymous listeners, which capture
    // the activity as target.
    buttonStartView.setOnClickListener(null);
    buttonStartView = null;
    buttonResetView.setOnClickListener(null);
    buttonResetView = null;
    btnAddMantraView.setOnClickListener(null);
    btnAddMantraView = null;
    imgJaapHistoryView.setOnClickListener(null);
    imgJaapHistoryView = null;
    llSelectMantraView.setOnClickListener(null);
    llSelectMantraView = null;
  }
}
