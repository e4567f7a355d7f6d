/*
 * Binds the three views that YajmanOrderActivity marks with @BindView, looking each one up by id
 * under a root view (the window's decor view by default). Unbind clears the three views and can
 * run only once.
 */
package com.developer.findpanditji.appointment.yajman;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.flyco.tablayout.CommonTabLayout;

public class YajmanOrderActivity_ViewBinding implements Unbinder {
  private YajmanOrderActivity target;

  public YajmanOrderActivity_ViewBinding(YajmanOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YajmanOrderActivity_ViewBinding(YajmanOrderActivity target, View source) {
    this.target = target;

    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tl_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'tl_3'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    YajmanOrderActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.viewPager = null;
    target.tl_3 = null;
  }
}
