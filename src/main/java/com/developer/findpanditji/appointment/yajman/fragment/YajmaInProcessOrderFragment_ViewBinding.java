/*
 * Fills the fragment's four view fields from the inflated layout when constructed, and clears them
 * again on unbind.
 */
package com.developer.findpanditji.appointment.yajman.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YajmaInProcessOrderFragment_ViewBinding implements Unbinder {
  private YajmaInProcessOrderFragment target;

  public YajmaInProcessOrderFragment_ViewBinding(YajmaInProcessOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    YajmaInProcessOrderFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.rv_list = null;
    target.div_no_data = null;
    target.mSmartRefreshLayout = null;
    target.textViewMessage = null;
  }
}
