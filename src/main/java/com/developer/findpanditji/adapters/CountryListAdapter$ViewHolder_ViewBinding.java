/*
 * Binds the four views of a country row to the fields of CountryListAdapter.ViewHolder, and clears
 * them again. The constructor looks up each id in the source view and assigns the result. unbind
 * nulls the same fields and may run only once per binding.
 */
package com.developer.findpanditji.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class CountryListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CountryListAdapter.ViewHolder target;

    @UiThread
    public CountryListAdapter$ViewHolder_ViewBinding(CountryListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from the row layout or the
        // view has another type. The quoted field name goes into that message.
        target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", AppCompatImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", AppCompatTextView.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayoutCompat.class);
    }

    @CallSuper
    public void unbind() {
        CountryListAdapter.ViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind fails here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_flag = null;
        target.tv_name = null;
        target.tv_code = null;
        target.ll_view = null;
    }
}
