/*
 * Fills each view field of EasyPooja with the view of the matching id from the inflated layout,
 * and routes clicks on img_close to onViewClick. Each lookup throws if its id is absent or its
 * view has the wrong type. unbind reverses this once, clearing every field and the click listener.
 */
package com.developer.findpanditji.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EasyPooja_ViewBinding implements Unbinder {
  private EasyPooja target;

  private View view7f0900bb;

  public EasyPooja_ViewBinding(final EasyPooja target, View source) {
    this.target = target;

    View view;
    target.rcEasyPoojaList = Utils.findRequiredViewAsType(source, R.id.rcEasyPoojaList, "field 'rcEasyPoojaList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.div_puja_store = Utils.findRequiredViewAsType(source, R.id.div_puja_store, "field 'div_puja_store'", LinearLayout.class);
    target.edt_search_puja_store = Utils.findRequiredViewAsType(source, R.id.edt_search_puja_store, "field 'edt_search_puja_store'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onViewClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", AppCompatImageView.class);
    // The clicked view is kept so that unbind can remove its listener.
    view7f0900bb = view;
    // The debouncing listener drops a click that arrives right after another one before calling
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    EasyPooja target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcEasyPoojaList = null;
    target.mSmartRefreshLayout = null;
    target.div_puja_store = null;
    target.edt_search_puja_store = null;
    target.img_close = null;
    target.div_no_data = null;

    // Removing the listener stops the view from holding on to this binding and its fragment after
    // unbind.
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
  }
}
