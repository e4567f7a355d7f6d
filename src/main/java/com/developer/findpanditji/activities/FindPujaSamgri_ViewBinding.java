/*
 * Binds the views of a FindPujaSamgri activity to its fields by looking up each required id under
 * a source view. It also wires the two tab containers to the activity's onClick through debouncing
 * listeners. The constructor fills every field and keeps the two clickable views, so that unbind
 * can later detach their listeners. unbind clears all fields and listeners once, and a second call
 * throws.
 */
package com.developer.findpanditji.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class FindPujaSamgri_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private FindPujaSamgri target;

  /**
   * Kept only so unbind can remove the click listener set on the first tab container.
   */
  private View view2131362536;

  /**
   * Kept only so unbind can remove the click listener set on the second tab container.
   */
  private View view2131362541;

  public FindPujaSamgri_ViewBinding(FindPujaSamgri target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout; setContentView must already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FindPujaSamgri_ViewBinding(final FindPujaSamgri target, View source) {
    this.target = target;

    View view;
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.iv_tab_one = Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'iv_tab_one'", AppCompatImageView.class);
    target.txt_tab_one = Utils.findRequiredViewAsType(source, R.id.txt_tab_one, "field 'txt_tab_one'", AppCompatTextView.class);
    target.vi_tab_one = Utils.findRequiredViewAsType(source, R.id.vi_tab_one, "field 'vi_tab_one'", RelativeLayout.class);
    // One lookup serves both the field and the click listener, so the view is fetched untyped
    // first and then cast for the field.
    view = Utils.findRequiredView(source, R.id.div_tab_one, "field 'div_tab_one' and method 'onClick'");
    target.div_tab_one = Utils.castView(view, R.id.div_tab_one, "field 'div_tab_one'", LinearLayout.class);
    view2131362536 = view;
    // The debouncing listener drops a click that comes too soon after another, so a fast double
    // tap on a tab reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_tab_two = Utils.findRequiredViewAsType(source, R.id.iv_tab_two, "field 'iv_tab_two'", AppCompatImageView.class);
    target.txt_tab_two = Utils.findRequiredViewAsType(source, R.id.txt_tab_two, "field 'txt_tab_two'", AppCompatTextView.class);
    target.vi_tab_two = Utils.findRequiredViewAsType(source, R.id.vi_tab_two, "field 'vi_tab_two'", RelativeLayout.class);
    // The second tab is wired the same way as the first, and both tabs end in the same onClick,
    // which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.div_tab_two, "field 'div_tab_two' and method 'onClick'");
    target.div_tab_two = Utils.castView(view, R.id.div_tab_two, "field 'div_tab_two'", LinearLayout.class);
    view2131362541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'mCustomViewPager'", CustomViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled before clearing, so the exception path
    // only runs when bindings were already cleared.
    FindPujaSamgri target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.iv_tab_one = null;
    target.txt_tab_one = null;
    target.vi_tab_one = null;
    target.div_tab_one = null;
    target.iv_tab_two = null;
    target.txt_tab_two = null;
    target.vi_tab_two = null;
    target.div_tab_two = null;
    target.mCustomViewPager = null;
    target.mTabLayout = null;
    target.viewPager = null;

    // Removing the listeners stops the views from holding listener objects that still reference
    // the activity after unbind.
    view2131362536.setOnClickListener(null);
    view2131362536 = null;
    view2131362541.setOnClickListener(null);
    view2131362541 = null;
  }
}
