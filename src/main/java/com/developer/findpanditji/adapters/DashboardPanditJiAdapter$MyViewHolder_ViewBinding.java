/*
 * Binds the views of a pandit row (photo, name, experience and location) to the fields of
 * DashboardPanditJiAdapter.MyViewHolder, and releases them in unbind. Each lookup in the
 * constructor is required: a missing id, or a view of another type, makes the Utils call throw
 * IllegalStateException with the field name in the message.
 */
package com.developer.findpanditji.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.TextViewDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

public class DashboardPanditJiAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private DashboardPanditJiAdapter.MyViewHolder target;

    @UiThread
    public DashboardPanditJiAdapter$MyViewHolder_ViewBinding(DashboardPanditJiAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.iv_pandit = Utils.findRequiredViewAsType(source, R.id.iv_pandit, "field 'iv_pandit'", RoundedImageView.class);
        target.txt_pandit_name = Utils.findRequiredViewAsType(source, R.id.txt_pandit_name, "field 'txt_pandit_name'", AppCompatTextView.class);
        target.txt_experience = Utils.findRequiredViewAsType(source, R.id.txt_experience, "field 'txt_experience'", TextViewDrawable.class);
        target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextViewDrawable.class);
    }

    @CallSuper
    public void unbind() {
        DashboardPanditJiAdapter.MyViewHolder target = this.target;
        // unbind works only once. The target is cleared before the fields, so a repeat call throws
        // instead of touching a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_pandit = null;
        target.txt_pandit_name = null;
        target.txt_experience = null;
        target.txt_location = null;
    }
}
