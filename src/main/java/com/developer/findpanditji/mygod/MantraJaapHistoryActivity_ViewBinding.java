/*
 * Fills the four view fields of MantraJaapHistoryActivity by looking up their ids in a source
 * view, and clears them again on unbind. Unlike the jaap screen's binding, it registers no click
 * listeners, so unbind has only fields to null.
 */
package com.developer.findpanditji.mygod;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MantraJaapHistoryActivity_ViewBinding implements Unbinder {
  private MantraJaapHistoryActivity target;

  public MantraJaapHistoryActivity_ViewBinding(MantraJaapHistoryActivity target) {
    // The decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MantraJaapHistoryActivity_ViewBinding(MantraJaapHistoryActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    MantraJaapHistoryActivity target = this.target;
    // Throws on a second call, because the first call nulled the target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.mSmartRefreshLayout = null;
    target.mCenterTitleToolbar = null;
    target.div_no_data = null;
  }
}
