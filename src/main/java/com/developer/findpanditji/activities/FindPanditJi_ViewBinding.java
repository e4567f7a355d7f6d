/*
 * Wires FindPanditJi's fields to views looked up by id in the given root, and adds click handling
 * to four of them. div_location, tv_contact_one, tv_contact_two and txt_puja_type all forward to
 * the single target.onClick, which has to tell them apart by view id. Each clickable view is also
 * kept in a bound*View field, so unbind can detach its listener after clearing the target's
 * fields. If a required view is absent or has the wrong type, binding stops with an error naming
 * the field.
 */
package com.developer.findpanditji.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindPanditJi_ViewBinding implements Unbinder {
  private FindPanditJi target;

  /**
   * These references exist only so unbind can remove the click listeners. They point at the same
   * views as the matching target fields.
   */
  private View boundDivLocationView;
  private View boundTvContactOneView;
  private View boundTvContactTwoView;
  private View boundTxtPujaTypeView;

  public FindPanditJi_ViewBinding(FindPanditJi target) {
    // Uses the window's decor view as the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FindPanditJi_ViewBinding(final FindPanditJi target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is first found untyped so the listener can be
    // attached, then cast to the field's type.
    View view;
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.rcFindPanditList = Utils.findRequiredViewAsType(source, R.id.rcFindPanditList, "field 'rcFindPanditList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.div_location, "field 'div_location' and method 'onClick'");
    target.div_location = Utils.castView(view, R.id.div_location, "field 'div_location'", LinearLayout.class);
    boundDivLocationView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayoutCompat.class);
    target.txt_search_location = Utils.findRequiredViewAsType(source, R.id.txt_search_location, "field 'txt_search_location'", AppCompatTextView.class);
    target.edt_place_autocomplete = Utils.findRequiredViewAsType(source, R.id.edt_place_autocomplete, "field 'edt_place_autocomplete'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_one, "field 'tv_contact_one' and method 'onClick'");
    target.tv_contact_one = Utils.castView(view, R.id.tv_contact_one, "field 'tv_contact_one'", AppCompatTextView.class);
    boundTvContactOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_two, "field 'tv_contact_two' and method 'onClick'");
    target.tv_contact_two = Utils.castView(view, R.id.tv_contact_two, "field 'tv_contact_two'", AppCompatTextView.class);
    boundTvContactTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_puja_type, "field 'txt_puja_type' and method 'onClick'");
    target.txt_puja_type = Utils.castView(view, R.id.txt_puja_type, "field 'txt_puja_type'", AppCompatTextView.class);
    boundTxtPujaTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPanditJi target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.rcFindPanditList = null;
    target.mSmartRefreshLayout = null;
    target.div_location = null;
    target.ll_list = null;
    target.txt_search_location = null;
    target.edt_place_autocomplete = null;
    target.tv_contact_one = null;
    target.tv_contact_two = null;
    target.txt_puja_type = null;

    // Listeners are removed through the saved references, because the target's fields were set to
    // null just above.
    boundDivLocationView.setOnClickListener(null);
    boundDivLocationView = null;
    boundTvContactOneView.setOnClickListener(null);
    boundTvContactOneView = null;
    boundTvContactTwoView.setOnClickListener(null);
    boundTvContactTwoView = null;
    boundTxtPujaTypeView.setOnClickListener(null);
    boundTxtPujaTypeView = null;
  }
}
