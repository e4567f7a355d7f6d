/*
 * Assigns the three @BindView fields of MyGodListActivity from the layout, throwing through
 * Utils.findRequiredViewAsType when an id is missing or has the wrong class. The one-argument
 * constructor searches the activity's decor view.
 */
package com.developer.findpanditji.mygod;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class MyGodListActivity_ViewBinding implements Unbinder {
  private MyGodListActivity target;

  public MyGodListActivity_ViewBinding(MyGodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGodListActivity_ViewBinding(MyGodListActivity target, View source) {
    this.target = target;

    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.rv_my_gods_grid = Utils.findRequiredViewAsType(source, R.id.rv_my_gods_grid, "field 'rv_my_gods_grid'", RecyclerView.class);
    target.img_jaap_history = Utils.findRequiredViewAsType(source, R.id.img_jaap_history, "field 'img_jaap_history'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MyGodListActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind a second time throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.rv_my_gods_grid = null;
    target.img_jaap_history = null;
  }
}
