/*
 * Connects MantrasFragment to its layout: the constructor finds the required rv_mantras view and
 * assigns it to the fragment's field, and unbind clears that field and the link to the fragment.
 */
package com.developer.findpanditji.mygod.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class MantrasFragment_ViewBinding implements Unbinder {
    private MantrasFragment target;

    public MantrasFragment_ViewBinding(MantrasFragment target, View source) {
        this.target = target;

        target.rv_mantras = Utils.findRequiredViewAsType(source, R.id.rv_mantras, "field 'rv_mantras'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MantrasFragment target = this.target;
        // After the first unbind, target is null, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_mantras = null;
    }
}
