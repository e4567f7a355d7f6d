/*
 * Copies four required views from a root view into the fields of an AcceptedOrderFragment, and
 * nulls them again on unbind. Each lookup uses findRequiredViewAsType, which fails when an id is
 * absent or the view has another type.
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

public class AcceptedOrderFragment_ViewBinding implements Unbinder {
  private AcceptedOrderFragment target;

  public AcceptedOrderFragment_ViewBinding(AcceptedOrderFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AcceptedOrderFragment target = this.target;
    // Only the first unbind finds a target. A second call throws, because the target reference was
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.div_no_data = null;
    target.mSmartRefreshLayout = null;
    target.textViewMessage = null;
  }
}
