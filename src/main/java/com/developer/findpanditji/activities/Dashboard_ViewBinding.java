/*
 * Binds the Dashboard activity's view fields and click handlers: each view is looked up by id in a
 * root view, cast to its declared type and stored on the activity. Seventeen views get a
 * debouncing click listener that forwards to Dashboard.onClick, so that one method must tell the
 * clicked views apart itself. The binding keeps the activity and every listened-to view, so unbind
 * can null the activity's fields and detach all listeners. Unbind may run only once.
 */
package com.developer.findpanditji.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rd.PageIndicatorView;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

import ru.nikartm.support.ImageBadgeView;

public class Dashboard_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also uses it to tell whether the bindings are still active.
     */
    private Dashboard target;
    /**
     * Each of these holds a view that this binding gave a click listener, kept only so unbind can
     * remove that listener later.
     */
    private View view7f0a028e;
    private View view7f0a0287;
    private View view7f0a02d7;
    private View view7f0a00e1;
    private View view7f0a02ee;
    private View view7f0a01b3;
    private View view7f0a01ba;
    private View view7f0a01cb;
    private View view7f0a01b8;
    private View view7f0a01a9;
    private View view7f0a01ab;
    private View view7f0a01c6;
    private View view7f0a01b2;
    private View view7f0a01d5;
    private View view7f0a01cd;
    private View view7f0a01ce;
    private View view7f0a01a4;

    /**
     * Searches the window's decor view, so the activity's layout must already be set when this
     * runs; otherwise the required lookups find nothing and fail.
     */
    public Dashboard_ViewBinding(Dashboard target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order, and the first missing or wrongly typed view aborts
     * construction with an exception that names its description string, leaving earlier fields
     * already assigned.
     */
    public Dashboard_ViewBinding(final Dashboard target, View source) {
        this.target = target;

        // Scratch variable, reused for each view that needs both a field and a click listener.
        View view;
        target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
        target.rcNavigationList = Utils.findRequiredViewAsType(source, R.id.rcNavigationList, "field 'rcNavigationList'", RecyclerView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        // The description names both the field and the onClick method because this view serves
        // both; it only appears in the failure message.
        view = Utils.findRequiredView(source, R.id.img_notification, "field 'img_notification' and method 'onClick'");
        // castView checks the found view against ImageView, so if the layout swaps in an unrelated
        // widget type it fails here rather than at first use.
        target.img_notification = Utils.castView(view, R.id.img_notification, "field 'img_notification'", ImageView.class);
        // Kept on the binding because unbind must clear this listener.
        view7f0a028e = view;
        // The anonymous listener captures the final target parameter, so the view holds a
        // reference to the activity until unbind detaches it. The debouncing base class ignores
        // further clicks until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // p0 is the clicked view, so Dashboard.onClick can branch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cart, "field 'img_cart' and method 'onClick'");
        target.img_cart = Utils.castView(view, R.id.img_cart, "field 'img_cart'", ImageView.class);
        view7f0a0287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain field bindings like this attach no listener, so unbind only nulls them.
        target.mLoopingViewPager = Utils.findRequiredViewAsType(source, R.id.mLoopingViewPager, "field 'mLoopingViewPager'", AutoScrollViewPager.class);
        target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.mPageIndicatorView, "field 'mPageIndicatorView'", PageIndicatorView.class);
        target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", AppCompatTextView.class);
        target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", AppCompatTextView.class);
        target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", AppCompatTextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_user_profile, "field 'iv_user_profile' and method 'onClick'");
        target.iv_user_profile = Utils.castView(view, R.id.iv_user_profile, "field 'iv_user_profile'", RoundedImageView.class);
        view7f0a02d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rv_panditlist = Utils.findRequiredViewAsType(source, R.id.rv_panditlist, "field 'rv_panditlist'", RecyclerView.class);
        target.li_pandit = Utils.findRequiredViewAsType(source, R.id.li_pandit, "field 'li_pandit'", LinearLayout.class);
        // Every view bound with a listener follows the same steps: find, cast, remember, then
        // attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.btn_set_availabilty, "field 'btn_set_availabilty' and method 'onClick'");
        target.btn_set_availabilty = Utils.castView(view, R.id.btn_set_availabilty, "field 'btn_set_availabilty'", AppCompatButton.class);
        view7f0a00e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_book_pandit, "field 'li_book_pandit' and method 'onClick'");
        target.li_book_pandit = Utils.castView(view, R.id.li_book_pandit, "field 'li_book_pandit'", LinearLayoutCompat.class);
        view7f0a02ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_navigation_menu = Utils.findRequiredViewAsType(source, R.id.iv_navigation_menu, "field 'iv_navigation_menu'", AppCompatImageView.class);
        target.cart_badge = Utils.findRequiredViewAsType(source, R.id.cart_badge, "field 'cart_badge'", ImageBadgeView.class);
        // The div_ views have no field on the activity and are bound only for their click
        // listener, so this binding holds the only reference used to detach it.
        view7f0a01b3 = Utils.findRequiredView(source, R.id.div_find_pandit_ji, "method 'onClick'");
        view7f0a01b3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a01ba = Utils.findRequiredView(source, R.id.div_live_darshan, "method 'onClick'");
        view7f0a01ba.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a01cb = Utils.findRequiredView(source, R.id.div_puja_samgri_store, "method 'onClick'");
        view7f0a01cb.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a01b8 = Utils.findRequiredView(source, R.id.div_horoscope, "method 'onClick'");
        view7f0a01b8.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a01a9 = Utils.findRequiredView(source, R.id.div_compass, "method 'onClick'");
        view7f0a01a9.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a01ab = Utils.findRequiredView(source, R.id.div_contact_us, "method 'onClick'");
        view7f0a01ab.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a01c6 = Utils.findRequiredView(source, R.id.div_panchang, "method 'onClick'");
        view7f0a01c6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a01b2 = Utils.findRequiredView(source, R.id.div_festival, "method 'onClick'");
        view7f0a01b2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a01d5 = Utils.findRequiredView(source, R.id.div_share, "method 'onClick'");
        view7f0a01d5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a01cd = Utils.findRequiredView(source, R.id.div_quotes, "method 'onClick'");
        view7f0a01cd.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a01ce = Utils.findRequiredView(source, R.id.div_recipe, "method 'onClick'");
        view7f0a01ce.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last of the twelve click-only views; each follows the same lookup-then-listen pattern as
        // the ones above.
        view7f0a01a4 = Utils.findRequiredView(source, R.id.div_bhakti_sangrah, "method 'onClick'");
        view7f0a01a4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Resets the activity's fields to null, detaches every click listener and drops its own
     * references, so the views stop pointing at the activity through the captured listeners.
     */
    public void unbind() {
        Dashboard target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once
        // per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later call sees the bindings as released.
            this.target = null;
            // All eighteen fields set in the constructor are nulled here, including the five that
            // also carry listeners.
            target.mCenterTitleToolbar = null;
            target.rcNavigationList = null;
            target.mDrawerLayout = null;
            target.img_notification = null;
            target.img_cart = null;
            target.mLoopingViewPager = null;
            target.mPageIndicatorView = null;
            target.txt_username = null;
            target.txt_email = null;
            target.tv_version_name = null;
            target.tv_location = null;
            target.iv_user_profile = null;
            target.rv_panditlist = null;
            target.li_pandit = null;
            target.btn_set_availabilty = null;
            target.li_book_pandit = null;
            target.iv_navigation_menu = null;
            target.cart_badge = null;
            // Each listened-to view has its listener removed before its reference is dropped.
            // Nulling the reference alone would leave the listener, and the activity it captures,
            // attached to the view.
            this.view7f0a028e.setOnClickListener(null);
            this.view7f0a028e = null;
            this.view7f0a0287.setOnClickListener(null);
            this.view7f0a0287 = null;
            this.view7f0a02d7.setOnClickListener(null);
            this.view7f0a02d7 = null;
            this.view7f0a00e1.setOnClickListener(null);
            this.view7f0a00e1 = null;
            this.view7f0a02ee.setOnClickListener(null);
            this.view7f0a02ee = null;
            this.view7f0a01b3.setOnClickListener(null);
            this.view7f0a01b3 = null;
            this.view7f0a01ba.setOnClickListener(null);
            this.view7f0a01ba = null;
            this.view7f0a01cb.setOnClickListener(null);
            this.view7f0a01cb = null;
            this.view7f0a01b8.setOnClickListener(null);
            this.view7f0a01b8 = null;
            this.view7f0a01a9.setOnClickListener(null);
            this.view7f0a01a9 = null;
            this.view7f0a01ab.setOnClickListener(null);
            this.view7f0a01ab = null;
            this.view7f0a01c6.setOnClickListener(null);
            this.view7f0a01c6 = null;
            this.view7f0a01b2.setOnClickListener(null);
            this.view7f0a01b2 = null;
            this.view7f0a01d5.setOnClickListener(null);
            this.view7f0a01d5 = null;
            this.view7f0a01cd.setOnClickListener(null);
            this.view7f0a01cd = null;
            this.view7f0a01ce.setOnClickListener(null);
            this.view7f0a01ce = null;
            // Last detach; after this the binding holds no views and no target.
            this.view7f0a01a4.setOnClickListener(null);
            this.view7f0a01a4 = null;
        }
    }
}
