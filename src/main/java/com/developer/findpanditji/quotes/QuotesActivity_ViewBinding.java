/*
 * Binds QuotesActivity's five view fields to their layout ids and clears them again on unbind.
 */
package com.developer.findpanditji.quotes;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.google.android.material.tabs.TabLayout;

public class QuotesActivity_ViewBinding implements Unbinder {
  private QuotesActivity target;

  public QuotesActivity_ViewBinding(QuotesActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the layout must
    // already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public QuotesActivity_ViewBinding(QuotesActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given type.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.vp_quotes = Utils.findRequiredViewAsType(source, R.id.vp_quotes, "field 'vp_quotes'", ViewPager2.class);
    target.tl_quotes = Utils.findRequiredViewAsType(source, R.id.tl_quotes, "field 'tl_quotes'", TabLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayoutCompat.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    QuotesActivity target = this.target;
    // A second unbind, or one after the target was cleared, is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.vp_quotes = null;
    target.tl_quotes = null;
    target.ll_main = null;
    target.div_no_data = null;
  }
}
