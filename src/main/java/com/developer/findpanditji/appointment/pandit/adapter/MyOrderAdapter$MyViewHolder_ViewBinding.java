/*
 * Connects each view field of a MyOrderAdapter.MyViewHolder to the matching view inside one order
 * row, and can later release those references. The constructor looks up all sixteen views in the
 * row and assigns them to the holder, so the holder's fields are usable as soon as construction
 * finishes. unbind clears target and then nulls the same sixteen fields, and it may run only once.
 */
package com.developer.findpanditji.appointment.pandit.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled in. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private MyOrderAdapter.MyViewHolder target;
    
    /**
     * Each lookup passes the row view as the source to Utils.findRequiredViewAsType. It throws if
     * an id is absent from the layout or the view is not of the given class, and the quoted field
     * name in the message tells which binding failed.
     */
    public MyOrderAdapter$MyViewHolder_ViewBinding(MyOrderAdapter.MyViewHolder target, View source) {
        this.target = target;
        
        target.txt_pandit_name = Utils.findRequiredViewAsType(source, R.id.txt_pandit_name, "field 'txt_pandit_name'", AppCompatTextView.class);
        target.tv_pujatype = Utils.findRequiredViewAsType(source, R.id.tv_pujatype, "field 'tv_pujatype'", AppCompatTextView.class);
        target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
        target.txt_mobile_no = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no, "field 'txt_mobile_no'", AppCompatTextView.class);
        target.txt_puja = Utils.findRequiredViewAsType(source, R.id.txt_puja, "field 'txt_puja'", AppCompatTextView.class);
        target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", AppCompatTextView.class);
        target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", AppCompatTextView.class);
        target.li_btn = Utils.findRequiredViewAsType(source, R.id.li_btn, "field 'li_btn'", LinearLayoutCompat.class);
        target.btn_accept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btn_accept'", LinearLayoutCompat.class);
        target.btn_reject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'btn_reject'", LinearLayoutCompat.class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", LinearLayoutCompat.class);
        target.iv_pandit = Utils.findRequiredViewAsType(source, R.id.iv_pandit, "field 'iv_pandit'", RoundedImageView.class);
        target.tv_otp = Utils.findRequiredViewAsType(source, R.id.tv_otp, "field 'tv_otp'", AppCompatTextView.class);
        target.li_otp = Utils.findRequiredViewAsType(source, R.id.li_otp, "field 'li_otp'", LinearLayoutCompat.class);
        target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", AppCompatImageView.class);
        target.txt_online_offline = Utils.findRequiredViewAsType(source, R.id.txt_online_offline, "field 'txt_online_offline'", AppCompatTextView.class);
    }
    
    @Override
    public void unbind() {
        MyOrderAdapter.MyViewHolder target = this.target;
        // A second call finds target already null and fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means the check above catches any repeat call, even while the
        // fields below are still being nulled.
        this.target = null;
        
        // Dropping every view reference lets the row's views be collected even while the holder
        // object itself stays alive.
        target.txt_pandit_name = null;
        target.tv_pujatype = null;
        target.txt_address = null;
        target.txt_mobile_no = null;
        target.txt_puja = null;
        target.txt_date = null;
        target.txt_time = null;
        target.li_btn = null;
        target.btn_accept = null;
        target.btn_reject = null;
        target.btn_cancel = null;
        target.iv_pandit = null;
        target.tv_otp = null;
        target.li_otp = null;
        target.iv_status = null;
        target.txt_online_offline = null;
    }
}
