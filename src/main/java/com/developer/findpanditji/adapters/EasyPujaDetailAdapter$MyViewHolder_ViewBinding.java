/*
 * Binds the samagri name text view and image view to the fields of
 * EasyPujaDetailAdapter.MyViewHolder, and releases them again. The constructor requires both ids
 * to be present in the row view with the expected types, and throws IllegalStateException
 * otherwise. unbind nulls the fields and throws if called a second time.
 */
package com.developer.findpanditji.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class EasyPujaDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private EasyPujaDetailAdapter.MyViewHolder target;

    @UiThread
    public EasyPujaDetailAdapter$MyViewHolder_ViewBinding(EasyPujaDetailAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.txt_samgri_name = Utils.findRequiredViewAsType(source, R.id.txt_samgri_name, "field 'txt_samgri_name'", AppCompatTextView.class);
        target.img_samagri = Utils.findRequiredViewAsType(source, R.id.img_samagri, "field 'img_samagri'", AppCompatImageView.class);
    }

    @CallSuper
    public void unbind() {
        EasyPujaDetailAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_samgri_name = null;
        target.img_samagri = null;
    }
}
