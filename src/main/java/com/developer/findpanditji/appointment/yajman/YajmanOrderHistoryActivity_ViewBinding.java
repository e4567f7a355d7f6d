/*
 * Binds the five views that YajmanOrderHistoryActivity marks with @BindView (toolbar, list,
 * refresh layout, no-data panel and message text) by id from a root view, and clears all five on
 * unbind.
 */
package com.developer.findpanditji.appointment.yajman;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YajmanOrderHistoryActivity_ViewBinding implements Unbinder {
  private YajmanOrderHistoryActivity target;

  public YajmanOrderHistoryActivity_ViewBinding(YajmanOrderHistoryActivity target) {
    // The one-argument form searches the window's decor view, so it only finds the views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public YajmanOrderHistoryActivity_ViewBinding(YajmanOrderHistoryActivity target, View source) {
    this.target = target;

    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    // Each required lookup throws if the id is missing or the view is not of the named class, so a
    // layout mismatch fails at bind time rather than as a later null field.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    YajmanOrderHistoryActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.rv_list = null;
    target.mSmartRefreshLayout = null;
    target.div_no_data = null;
    target.textViewMessage = null;
  }
}
