/*
 * Links MyGodDataFragment to its layout: the constructor looks up the required tv_title and
 * tv_description views and stores them in the fragment's fields. unbind sets both fields to null
 * and drops the fragment reference, and it can run only once.
 */
package com.developer.findpanditji.mygod.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class MyGodDataFragment_ViewBinding implements Unbinder {
    private MyGodDataFragment target;

    public MyGodDataFragment_ViewBinding(MyGodDataFragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MyGodDataFragment target = this.target;
        // target is null after the first unbind, so a repeated call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_description = null;
    }
}
