/*
 * Fills and clears the three view fields of OrderHistoryActivity. The one-argument constructor
 * searches the window's decor view, and the two-argument one looks up each id under the given root
 * and casts it to the field's type. unbind nulls the fields, and it can succeed only once per
 * binding.
 */
package com.developer.findpanditji.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.google.android.material.tabs.TabLayout;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
    private OrderHistoryActivity target;

    @UiThread
    public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
        // Uses the whole window's decor view as the search root, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or has another
        // type.
        target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
        target.vp_filter = Utils.findRequiredViewAsType(source, R.id.vp_filter, "field 'vp_filter'", ViewPager2.class);
        target.tl_filter = Utils.findRequiredViewAsType(source, R.id.tl_filter, "field 'tl_filter'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderHistoryActivity target = this.target;
        // A second call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCenterTitleToolbar = null;
        target.vp_filter = null;
        target.tl_filter = null;
    }
}
