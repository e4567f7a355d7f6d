/*
 * Looks up ManageAddressActivity's four annotated views in its layout and assigns them to its
 * fields; unbind nulls them again. It attaches no click listeners, because btn_add gets its
 * handler in initView instead. Each lookup throws if the id is missing from the layout or has
 * another view type.
 */
package com.developer.findpanditji.manageaddress;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class ManageAddressActivity_ViewBinding implements Unbinder {
    private ManageAddressActivity target;

    public ManageAddressActivity_ViewBinding(ManageAddressActivity target) {
        // Searches the window's decor view, so the binding must run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public ManageAddressActivity_ViewBinding(ManageAddressActivity target, View source) {
        this.target = target;

        target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
        target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
        target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", AppCompatButton.class);
        target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        ManageAddressActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_address = null;
        target.mCenterTitleToolbar = null;
        target.btn_add = null;
        target.div_no_data = null;
    }
}
