/*
 * Links PanchangActivity's @BindView fields and its tab click handler to views in a layout, and
 * releases them again. The constructor finds each required view by id, casts it to the field's
 * type, and attaches a DebouncingOnClickListener to both tab containers that forwards to
 * target.onClick. unbind nulls the fields and removes those listeners. The one-argument
 * constructor searches the activity window's decor view, so it must run after setContentView.
 */
package com.developer.findpanditji.panchang;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class PanchangActivity_ViewBinding implements Unbinder {
  private PanchangActivity target;

  /**
   * Kept so that unbind can detach the listener from the div_tab_one view; the next field does the
   * same for div_tab_two.
   */
  private View view7f0a01d9;

  private View view7f0a01da;

  public PanchangActivity_ViewBinding(PanchangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PanchangActivity_ViewBinding(final PanchangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.txt_tab_one = Utils.findRequiredViewAsType(source, R.id.txt_tab_one, "field 'txt_tab_one'", AppCompatTextView.class);
    target.vi_tab_one = Utils.findRequiredViewAsType(source, R.id.vi_tab_one, "field 'vi_tab_one'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.div_tab_one, "field 'div_tab_one' and method 'onClick'");
    target.div_tab_one = Utils.castView(view, R.id.div_tab_one, "field 'div_tab_one'", LinearLayout.class);
    view7f0a01d9 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps do
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txt_tab_two = Utils.findRequiredViewAsType(source, R.id.txt_tab_two, "field 'txt_tab_two'", AppCompatTextView.class);
    target.vi_tab_two = Utils.findRequiredViewAsType(source, R.id.vi_tab_two, "field 'vi_tab_two'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.div_tab_two, "field 'div_tab_two' and method 'onClick'");
    target.div_tab_two = Utils.castView(view, R.id.div_tab_two, "field 'div_tab_two'", LinearLayout.class);
    view7f0a01da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    PanchangActivity target = this.target;
    // A second unbind throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.txt_tab_one = null;
    target.vi_tab_one = null;
    target.div_tab_one = null;
    target.txt_tab_two = null;
    target.vi_tab_two = null;
    target.div_tab_two = null;
    target.viewPager = null;

    view7f0a01d9.setOnClickListener(null);
    view7f0a01d9 = null;
    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
  }
}
