/*
 * Fills OrderHistoryActivity's five bound view fields (toolbar, list, refresh layout, empty view
 * and its message) from a root view, and sets them back to null on unbind. findRequiredViewAsType
 * throws if any of these views is missing from the layout or has another type.
 */
package com.developer.findpanditji.appointment.pandit;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    // With only the activity given, the views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
    this.target = target;

    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing, and target is cleared before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.rv_list = null;
    target.mSmartRefreshLayout = null;
    target.div_no_data = null;
    target.textViewMessage = null;
  }
}
