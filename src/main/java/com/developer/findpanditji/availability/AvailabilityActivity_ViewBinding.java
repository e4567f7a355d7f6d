/*
 * Wires an AvailabilityActivity to its layout through ButterKnife. The constructor looks up seven
 * required views by id and stores them in the activity's fields. It then attaches debounced click
 * listeners to four more views, which forward to the activity's OnNextPreviousListener or
 * OnClickListener. The clicked views are kept here so unbind can detach their listeners later.
 * unbind clears every field it set and works only once per binding, because a second call finds
 * target already null.
 */
package com.developer.findpanditji.availability;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public class AvailabilityActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private AvailabilityActivity target;

  /**
   * Kept so unbind can remove the listener: view34 and view35 are the previous and next arrows,
   * and view36 and view37 are the history and info icons.
   */
  private View view34;

  private View view35;

  private View view36;

  private View view37;

  @UiThread
  public AvailabilityActivity_ViewBinding(AvailabilityActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout; the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailabilityActivity_ViewBinding(final AvailabilityActivity target, View source) {
    this.target = target;

    View view;
    target.compactcalendar_view = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactcalendar_view'", CompactCalendarView.class);
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", AppCompatTextView.class);
    target.rv_availability = Utils.findRequiredViewAsType(source, R.id.rv_availability, "field 'rv_availability'", RecyclerView.class);
    target.ll_set_schedule = Utils.findRequiredViewAsType(source, R.id.ll_set_schedule, "field 'll_set_schedule'", LinearLayoutCompat.class);
    // The prev and next images share one handler, and the clicked view is passed along so a single
    // method serves both arrows.
    view = Utils.findRequiredView(source, R.id.img_prev, "method 'OnNextPreviousListener'");
    view34 = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNextPreviousListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "method 'OnNextPreviousListener'");
    view35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNextPreviousListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "method 'OnClickListener'");
    view36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'OnClickListener'");
    view37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailabilityActivity target = this.target;
    // A second unbind would otherwise try to clear fields of an activity this binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compactcalendar_view = null;
    target.mCenterTitleToolbar = null;
    target.tv_title = null;
    target.div_no_data = null;
    target.textViewMessage = null;
    target.rv_availability = null;
    target.ll_set_schedule = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // capture the activity, no longer keep it reachable from the views.
    view34.setOnClickListener(null);
    view34 = null;
    view35.setOnClickListener(null);
    view35 = null;
    view36.setOnClickListener(null);
    view36 = null;
    view37.setOnClickListener(null);
    view37 = null;
  }
}
