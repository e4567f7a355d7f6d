/*
 * Connects an InProcessOrderFragment to its layout. The constructor looks up four views in source
 * by id and stores them in the fragment's fields. Utils.findRequiredViewAsType throws if a view is
 * missing or has another type. unbind nulls those fields so the fragment no longer holds the
 * views.
 */
package com.developer.findpanditji.appointment.pandit.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InProcessOrderFragment_ViewBinding implements Unbinder {
  private InProcessOrderFragment target;

  public InProcessOrderFragment_ViewBinding(InProcessOrderFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InProcessOrderFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.div_no_data = null;
    target.mSmartRefreshLayout = null;
    target.textViewMessage = null;
  }
}
