/*
 * Binds the five view fields of EasyPoojaVidhiDetails by id, casting each to its declared type,
 * and nulls them again on unbind. No click listeners are attached here; the activity sets its own.
 */
package com.developer.findpanditji.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class EasyPoojaVidhiDetails_ViewBinding implements Unbinder {
    private EasyPoojaVidhiDetails target;

    public EasyPoojaVidhiDetails_ViewBinding(EasyPoojaVidhiDetails target) {
        // Uses the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing or mistyped view throws during construction, before the later fields are
     * assigned.
     */
    public EasyPoojaVidhiDetails_ViewBinding(EasyPoojaVidhiDetails target, View source) {
        this.target = target;

        target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
        target.img_cart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'img_cart'", AppCompatImageView.class);
        target.rcEasyPujaDetailList = Utils.findRequiredViewAsType(source, R.id.rcEasyPujaDetailList, "field 'rcEasyPujaDetailList'", RecyclerView.class);
        target.txt_vidhi_name = Utils.findRequiredViewAsType(source, R.id.txt_vidhi_name, "field 'txt_vidhi_name'", AppCompatTextView.class);
        target.iv_puja_icon = Utils.findRequiredViewAsType(source, R.id.iv_puja_icon, "field 'iv_puja_icon'", AppCompatImageView.class);
    }

    /**
     * Only field references are cleared; a second call throws because target is already null.
     */
    public void unbind() {
        EasyPoojaVidhiDetails target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields, so the single-use check holds for any later call.
            this.target = null;
            target.mCenterTitleToolbar = null;
            target.img_cart = null;
            target.rcEasyPujaDetailList = null;
            target.txt_vidhi_name = null;
            target.iv_puja_icon = null;
        }
    }
}
