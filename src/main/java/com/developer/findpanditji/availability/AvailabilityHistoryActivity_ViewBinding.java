/*
 * Binds the history screen's toolbar, empty-state layout and RecyclerView to the
 * AvailabilityHistoryActivity fields through ButterKnife, and nulls them again in unbind. Each
 * lookup is required, so a layout missing one of these ids fails at bind time instead of later.
 */
package com.developer.findpanditji.availability;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class AvailabilityHistoryActivity_ViewBinding implements Unbinder {
  private AvailabilityHistoryActivity target;

  @UiThread
  public AvailabilityHistoryActivity_ViewBinding(AvailabilityHistoryActivity target) {
    // Looks up views under the decor view, so setContentView must run first; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailabilityHistoryActivity_ViewBinding(AvailabilityHistoryActivity target, View source) {
    this.target = target;

    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    target.rv_availability = Utils.findRequiredViewAsType(source, R.id.rv_availability, "field 'rv_availability'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailabilityHistoryActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.div_no_data = null;
    target.rv_availability = null;
  }
}
