/*
 * Binds Welcome's two text buttons, its ViewPager and its page indicator from the window by id,
 * and sends taps on either button to Welcome.onClick. It keeps references to both clickable views
 * so unbind can detach their listeners. A second unbind throws because target is already null.
 */
package com.developer.findpanditji.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.rd.PageIndicatorView;

public class Welcome_ViewBinding implements Unbinder {
  private Welcome target;

  private View view7f0a05e9;

  private View view7f0a05d6;

  /**
   * Searches from the decor view, so it must run after setContentView.
   */
  @UiThread
  public Welcome_ViewBinding(Welcome target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Welcome_ViewBinding(final Welcome target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if txt_skip is missing from the layout or is not an
    // AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txt_skip' and method 'onClick'");
    target.txt_skip = Utils.castView(view, R.id.txt_skip, "field 'txt_skip'", AppCompatTextView.class);
    view7f0a05e9 = view;
    // Both buttons share onClick, which tells them apart by id. The debouncing listener ignores
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'txt_next' and method 'onClick'");
    target.txt_next = Utils.castView(view, R.id.txt_next, "field 'txt_next'", AppCompatTextView.class);
    view7f0a05d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.mPageIndicatorView, "field 'mPageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Welcome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_skip = null;
    target.txt_next = null;
    target.mViewPager = null;
    target.mPageIndicatorView = null;

    // Detaching the listeners drops their captured reference to the activity.
    view7f0a05e9.setOnClickListener(null);
    view7f0a05e9 = null;
    view7f0a05d6.setOnClickListener(null);
    view7f0a05d6 = null;
  }
}
