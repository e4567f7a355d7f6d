/*
 * Fills LiveDarshan's four @BindView fields, the toolbar, grid, empty-state panel and note text,
 * from its view tree, and nulls them on unbind.
 */
package com.developer.findpanditji.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class LiveDarshan_ViewBinding implements Unbinder {
  private LiveDarshan target;

  @UiThread
  public LiveDarshan_ViewBinding(LiveDarshan target) {
    // With no explicit root, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDarshan_ViewBinding(LiveDarshan target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has a different type, so after ButterKnife.bind
    // LiveDarshan can use these fields without null checks.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.rcEasyPoojaList = Utils.findRequiredViewAsType(source, R.id.rcEasyPoojaList, "field 'rcEasyPoojaList'", RecyclerView.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDarshan target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds no view references, and these fields are null.
    target.mCenterTitleToolbar = null;
    target.rcEasyPoojaList = null;
    target.div_no_data = null;
    target.textViewMessage = null;
  }
}
