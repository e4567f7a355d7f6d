/*
 * Finds the four views that MyGodActivity marks with @BindView and assigns them to its fields.
 * Utils.findRequiredViewAsType throws if an id is missing or has the wrong type. The one-argument
 * constructor, which ButterKnife.bind(activity) reaches, searches the window's decor view.
 */
package com.developer.findpanditji.mygod;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.google.android.material.tabs.TabLayout;

public class MyGodActivity_ViewBinding implements Unbinder {
  private MyGodActivity target;

  public MyGodActivity_ViewBinding(MyGodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGodActivity_ViewBinding(MyGodActivity target, View source) {
    this.target = target;

    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    // The field names do not match the layout ids: vp_god is bound from vp_festivals, and
    // tl_options from tl_months.
    target.vp_god = Utils.findRequiredViewAsType(source, R.id.vp_festivals, "field 'vp_god'", ViewPager2.class);
    target.tl_options = Utils.findRequiredViewAsType(source, R.id.tl_months, "field 'tl_options'", TabLayout.class);
    target.img_jaap_history = Utils.findRequiredViewAsType(source, R.id.img_jaap_history, "field 'img_jaap_history'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MyGodActivity target = this.target;
    // Only one unbind is allowed; target is nulled first, so a second call throws. The view fields
    // are then cleared so the activity drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.vp_god = null;
    target.tl_options = null;
    target.img_jaap_history = null;
  }
}
