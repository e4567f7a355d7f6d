/*
 * Links NoDataFoundFragment to its layout by finding the required div_no_data container and
 * assigning it to the fragment's field; unbind clears that field and the fragment reference.
 */
package com.developer.findpanditji.mygod.fragment;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class NoDataFoundFragment_ViewBinding implements Unbinder {
    private NoDataFoundFragment target;

    public NoDataFoundFragment_ViewBinding(NoDataFoundFragment target, View source) {
        this.target = target;

        // A required lookup fails with an exception naming the field if the layout lacks this id
        // or the view is another type.
        target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        NoDataFoundFragment target = this.target;
        // Once the bindings are cleared, calling unbind again throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.div_no_data = null;
    }
}
