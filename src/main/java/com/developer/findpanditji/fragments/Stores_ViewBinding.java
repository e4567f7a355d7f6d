/*
 * Connects a Stores instance to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the target, and routes div_location clicks
 * to Stores.onClick through a DebouncingOnClickListener. unbind reverses this by nulling the
 * target's view fields and removing the click listener; it throws IllegalStateException if called
 * twice.
 */
package com.developer.findpanditji.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Stores_ViewBinding implements Unbinder {
    private Stores target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View view7f0a01bb;

    @UiThread
    public Stores_ViewBinding(final Stores target, View source) {
        this.target = target;

        View view;
        target.rcStoreList = Utils.findRequiredViewAsType(source, R.id.rcStoreList, "field 'rcStoreList'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // One lookup serves both the field and the click listener, so the error description names
        // both.
        view = Utils.findRequiredView(source, R.id.div_location, "field 'div_location' and method 'onClick'");
        target.div_location = Utils.castView(view, R.id.div_location, "field 'div_location'", LinearLayout.class);
        view7f0a01bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.txt_search_location = Utils.findRequiredViewAsType(source, R.id.txt_search_location, "field 'txt_search_location'", AppCompatTextView.class);
        target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Stores target = this.target;
        // target is nulled just below, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcStoreList = null;
        target.mSmartRefreshLayout = null;
        target.div_location = null;
        target.txt_search_location = null;
        target.div_no_data = null;

        view7f0a01bb.setOnClickListener(null);
        view7f0a01bb = null;
    }
}
