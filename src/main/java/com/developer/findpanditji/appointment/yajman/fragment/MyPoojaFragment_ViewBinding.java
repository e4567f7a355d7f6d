/*
 * Finds the fragment's four bound views in the inflated layout and assigns them to its fields,
 * throwing if any view is missing or has the wrong type. unbind clears those fields so the
 * fragment stops referencing the views.
 */
package com.developer.findpanditji.appointment.yajman.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPoojaFragment_ViewBinding implements Unbinder {
    private MyPoojaFragment target;

    @UiThread
    public MyPoojaFragment_ViewBinding(MyPoojaFragment target, View source) {
        this.target = target;

        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", AppCompatTextView.class);
        target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        MyPoojaFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call. Only then are the
        // fragment's view fields cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
        target.mSmartRefreshLayout = null;
        target.textViewMessage = null;
        target.div_no_data = null;
    }
}
