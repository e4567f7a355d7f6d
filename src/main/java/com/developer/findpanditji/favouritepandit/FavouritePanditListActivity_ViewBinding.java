/*
 * Finds the toolbar, list, refresh layout and empty-state container of FavouritePanditListActivity
 * by id and stores them in its fields, then nulls them again on unbind. No listeners are bound
 * here, so unbind only clears fields. Each lookup is required and typed, so a view that is missing
 * or has another class stops construction with an exception.
 */
package com.developer.findpanditji.favouritepandit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FavouritePanditListActivity_ViewBinding implements Unbinder {
  private FavouritePanditListActivity target;

  @UiThread
  public FavouritePanditListActivity_ViewBinding(FavouritePanditListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavouritePanditListActivity_ViewBinding(FavouritePanditListActivity target, View source) {
    this.target = target;

    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.rcFindPanditList = Utils.findRequiredViewAsType(source, R.id.rcFindPanditList, "field 'rcFindPanditList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritePanditListActivity target = this.target;
    // Clearing twice is an error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.rcFindPanditList = null;
    target.mSmartRefreshLayout = null;
    target.div_no_data = null;
  }
}
