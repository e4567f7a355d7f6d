/*
 * Binds the single text view tv_dynamic_value of an education row to EducationAdapter.ViewHolder,
 * and clears it in unbind. The lookup throws IllegalStateException if the id is missing or the
 * view has another type. unbind throws if the binding has already been cleared.
 */
package com.developer.findpanditji.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class EducationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EducationAdapter.ViewHolder target;

    @UiThread
    public EducationAdapter$ViewHolder_ViewBinding(EducationAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_dynamic_value = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_value, "field 'tv_dynamic_value'", AppCompatTextView.class);
    }

    @CallSuper
    public void unbind() {
        EducationAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_dynamic_value = null;
    }
}
