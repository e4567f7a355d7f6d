/*
 * Fills the four view fields of MantraJaapHistoryGuestActivity by looking up their ids in a source
 * view, and nulls them on unbind. It uses the same ids as the server-backed history screen, since
 * both screens inflate the same layout, and it registers no click listeners.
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

public class MantraJaapHistoryGuestActivity_ViewBinding implements Unbinder {
  private MantraJaapHistoryGuestActivity target;

  public MantraJaapHistoryGuestActivity_ViewBinding(MantraJaapHistoryGuestActivity target) {
    // The decor view is searched, so the activity must set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MantraJaapHistoryGuestActivity_ViewBinding(MantraJaapHistoryGuestActivity target,
      View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    MantraJaapHistoryGuestActivity target = this.target;
    // A second unbind throws, because the first call already nulled the target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.mSmartRefreshLayout = null;
    target.mCenterTitleToolbar = null;
    target.div_no_data = null;
  }
}
