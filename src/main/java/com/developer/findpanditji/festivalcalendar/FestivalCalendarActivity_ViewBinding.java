/*
 * Looks up the activity's toolbar, pager and tab layout by id, stores them in its fields, and
 * nulls them on unbind. The one-argument constructor searches the window's decor view, so it must
 * run after setContentView has installed the layout. Unbind works once; a second call throws
 * IllegalStateException.
 */
package com.developer.findpanditji.festivalcalendar;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.google.android.material.tabs.TabLayout;

public class FestivalCalendarActivity_ViewBinding implements Unbinder {
  private FestivalCalendarActivity target;

  public FestivalCalendarActivity_ViewBinding(FestivalCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FestivalCalendarActivity_ViewBinding(FestivalCalendarActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws, naming the field, if the id is absent or the view has
    // another type.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.vp_festivals = Utils.findRequiredViewAsType(source, R.id.vp_festivals, "field 'vp_festivals'", ViewPager2.class);
    target.tl_months = Utils.findRequiredViewAsType(source, R.id.tl_months, "field 'tl_months'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FestivalCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.vp_festivals = null;
    target.tl_months = null;
  }
}
