/*
 * Shows appointment orders in a RecyclerView, one row per MyOrdersModel.Data, and reports button
 * taps to a registered listener. Callers supply the data through doRefresh, which also stores the
 * Globals used to read the logged-in user, and set the callbacks through registerListener; both
 * must happen before rows are counted, bound or tapped. For each row, onBindViewHolder works out
 * whether the logged-in user booked the order or is receiving it. From that it picks whose name,
 * address, phone and photo to show, whether the OTP appears, and whether a cancel button or
 * accept/reject buttons are offered.
 */
package com.developer.findpanditji.appointment.pandit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.MyOrdersModel;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyViewHolder> {
    
    private final Context context;
    /**
     * Receives accept, reject and cancel taps. The click handlers call it directly, so it must be
     * registered before any button is tapped.
     */
    OnRecyclerviewClickListener listener;
    private Globals globals;
    
    /**
     * Null until doRefresh runs. The adapter keeps the caller's list reference rather than a copy.
     */
    ArrayList<MyOrdersModel.Data> listMyOrder;
    
    public MyOrderAdapter(Context context) {
        this.context = context;
    }
    
    /**
     * Replaces the whole list and rebinds every visible row, since notifyDataSetChanged carries no
     * per-item change information.
     */
    public void doRefresh(ArrayList<MyOrdersModel.Data> listMyOrder, Globals globals) {
        this.globals = globals;
        this.listMyOrder = listMyOrder;
        notifyDataSetChanged();
    }
    
    public void registerListener(OnRecyclerviewClickListener listener) {
        this.listener = listener;
    }
    
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView.
        @SuppressLint("InflateParams")
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        return new MyViewHolder(itemView);
    }
    
    /**
     * The java.time LocalTime and DateTimeFormatter used below need API level 26.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        
        holder.txt_puja.setText(listMyOrder.get(position).para_value_master.para_value_name.trim());
        
        // A conduct type of 2 gets the offline badge and text; any other value gets the online
        // one.
        if (listMyOrder.get(position).pooja_conduct_type == 2) {
            holder.tv_pujatype.setBackgroundResource(R.drawable.bg_offline_puja);
            holder.tv_pujatype.setText(context.getString(R.string.offline_puja));
        } else {
            holder.tv_pujatype.setBackgroundResource(R.drawable.bg_online_puja);
            holder.tv_pujatype.setText(context.getString(R.string.tv_online_puja));
        }
        
        holder.txt_date.setText(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).date_time, "dd/MM/yyyy"));
        // Upper-cases the day-half marker, so 5:30 pm becomes 5:30 PM. A marker that is already
        // upper case passes through unchanged.
        holder.txt_time.setText(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).start_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));
        
        // The row is treated as the viewer's own booking only when both user_id and user_type
        // parse to the logged-in user's id and type. Any mismatch sends it to the receiving-side
        // branch. Integer.parseInt throws NumberFormatException on a non-numeric string.
        if ((globals.getUserDetails().getmUserId() == Integer.parseInt(listMyOrder.get(position).user_id)) && (globals.getUserDetails().getmUserType() == Integer.parseInt(listMyOrder.get(position).user_type))) {
            
            if (listMyOrder.get(position).pooja_conduct_type == 2) {
                // The OTP is shown to the booking user only for offline orders. The else branch
                // blanks it so a recycled row does not keep another order's code.
                holder.li_otp.setVisibility(View.VISIBLE);
                holder.tv_otp.setText(listMyOrder.get(position).otp);
            } else {
                holder.li_otp.setVisibility(View.GONE);
                holder.tv_otp.setText("");
            }
            
            // The order can still be cancelled within 60 minutes of its creation on the same day
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
            // Only the time of day from createdAt is kept, so created 10:15:00 gives a limit of
            // 11:15:00.
            LocalTime createdTime = LocalTime.parse(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).createdAt, "HH:mm:ss"), formatter);
            LocalTime time = createdTime.plusMinutes(60);
            
            Date todayDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00")).getTime();
            SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyy");
            
            String todayDateStr = dateFormatter.format(todayDate);
            // Current time reduced to HH:mm:ss so it compares with createdTime on the same basis.
            LocalTime currentTime = LocalTime.parse(dateTimeFormatter.format(todayDate), formatter);
            String appDateString = DateTimeUtil.getFormattedDate2(listMyOrder.get(position).createdAt, "dd/MM/yyyy");
            
            Log.e("DATE TIME", "" + appDateString + "," + todayDateStr);
            
            // Orders created on any other day never show buttons to the booking user.
            if (appDateString.equals(todayDateStr)) {
                // time.isBefore(createdTime) catches a window that wraps past midnight. For
                // example, created 23:30:00 gives 00:30:00, which is before 23:30:00, so cancel
                // shows whatever currentTime is.
                if (currentTime.isBefore(time) || time.isBefore(createdTime)) {
                    // Inside the window, only cancel is shown in the button row.
                    holder.li_btn.setVisibility(View.VISIBLE);
                    holder.btn_accept.setVisibility(View.GONE);
                    holder.btn_reject.setVisibility(View.GONE);
                    holder.btn_cancel.setVisibility(View.VISIBLE);
                } else {
                    holder.li_btn.setVisibility(View.GONE);
                }
                
            } else {
                holder.li_btn.setVisibility(View.GONE);
            }
            // panditji_data may be empty. In that case the status icon and text are cleared and
            // the phone shows a dash, which also wipes values a recycled holder kept from its
            // previous row.
            if (!listMyOrder.get(position).panditiji_appointment_data.panditji_data.isEmpty()) {
                if (listMyOrder.get(position).panditiji_appointment_data.panditji_data.get(0).online_offline_flag) {
                    holder.iv_status.setImageResource(R.drawable.icon_online_dot);
                    holder.txt_online_offline.setText(context.getString(R.string.online));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_green));
                } else {
                    holder.txt_online_offline.setText(context.getString(R.string.tv_offline));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_red));
                    holder.iv_status.setImageResource(R.drawable.icon_offline_dot);
                }
                holder.txt_mobile_no.setText(listMyOrder.get(position).panditiji_appointment_data.panditji_data.get(0).mobile_no);
            } else {
                holder.iv_status.setImageDrawable(null);
                holder.txt_online_offline.setText("");
                holder.txt_mobile_no.setText("-");
            }
            // For the booking user, name, address and photo come from panditiji_appointment_data.
            // Glide shows the pandit placeholder both while loading and when the load fails.
            holder.txt_pandit_name.setText(Globals.wordCapitalize(listMyOrder.get(position).panditiji_appointment_data.first_name + " " + listMyOrder.get(position).panditiji_appointment_data.last_name));
            holder.txt_address.setText(listMyOrder.get(position).panditiji_appointment_data.address);
            Glide.with(context).load(listMyOrder.get(position).panditiji_appointment_data.profile_logo).placeholder(R.drawable.ic_pandit_place_holder).error(R.drawable.ic_pandit_place_holder).centerCrop().into(holder.iv_pandit);
        } else {
            
            // The receiving side gets the same status display, but its phone number comes from the
            // order record further down.
            if (!listMyOrder.get(position).panditiji_appointment_data.panditji_data.isEmpty()) {
                if (listMyOrder.get(position).panditiji_appointment_data.panditji_data.get(0).online_offline_flag) {
                    holder.iv_status.setImageResource(R.drawable.icon_online_dot);
                    holder.txt_online_offline.setText(context.getString(R.string.online));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_green));
                } else {
                    holder.txt_online_offline.setText(context.getString(R.string.tv_offline));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_red));
                    holder.iv_status.setImageResource(R.drawable.icon_offline_dot);
                }
            } else {
                holder.iv_status.setImageDrawable(null);
                holder.txt_online_offline.setText("");
            }
            
            Calendar calander = Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            
            try {
                Date todayDate = calander.getTime();
                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyy");
                String todayDateStr = dateFormatter.format(todayDate);
                // The appointment date is parsed as yyyy-MM-dd in UTC, so appDateObj is midnight
                // UTC of that day.
                Date appDateObj = simpleDateFormat.parse(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).date_time, "yyyy-MM-dd"));
                SimpleDateFormat dateFormatter2 = new SimpleDateFormat("dd/MM/yyyy");
                dateFormatter2.setTimeZone(TimeZone.getTimeZone("UTC"));
                String appDateString = dateFormatter2.format(appDateObj);
                
                // Accept/reject stay available until the appointment day has passed
                if (todayDate.before(appDateObj) || todayDateStr.equals(appDateString)) {
                    holder.li_btn.setVisibility(View.VISIBLE);
                } else {
                    holder.li_btn.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // These are set no matter how the date check ended, so a holder recycled from a
            // booking row loses its OTP and cancel button.
            holder.li_otp.setVisibility(View.GONE);
            holder.btn_accept.setVisibility(View.VISIBLE);
            holder.btn_reject.setVisibility(View.VISIBLE);
            holder.btn_cancel.setVisibility(View.GONE);
            
            // On this side the row describes the customer who booked. Name, location and phone
            // come from the order record, and the photo comes from yajaman_appointment_data with
            // the user placeholder.
            holder.txt_pandit_name.setText(Globals.wordCapitalize(listMyOrder.get(position).full_name));
            holder.txt_address.setText(listMyOrder.get(position).location);
            holder.txt_mobile_no.setText(listMyOrder.get(position).mobile_no);
            Glide.with(context).load(listMyOrder.get(position).yajaman_appointment_data.profile_logo).placeholder(R.drawable.ic_dummy_user_profile).error(R.drawable.ic_dummy_user_profile).centerCrop().into(holder.iv_pandit);
        }
        
        // Each lambda captures the bind-time position and reads the list again on click, so a tap
        // reports whatever entry is at that index in the current list.
        holder.btn_accept.setOnClickListener(view -> listener.onAcceptClick(position, listMyOrder.get(position)));
        holder.btn_reject.setOnClickListener(view -> listener.onRejectClick(position, listMyOrder.get(position)));
        holder.btn_cancel.setOnClickListener(view -> listener.onCancelClick(position, listMyOrder.get(position)));
    }
    
    @Override
    public int getItemCount() {
        // Reads the stored list directly, so it relies on doRefresh having run.
        return listMyOrder.size();
    }
    
    /**
     * Each callback receives the position and the order record of the row whose button was tapped.
     */
    public interface OnRecyclerviewClickListener {
        void onAcceptClick(int position, MyOrdersModel.Data listResult);
        
        void onRejectClick(int position, MyOrdersModel.Data listResult);
        
        void onCancelClick(int position, MyOrdersModel.Data listResult);
    }
    
    /**
     * Holds one row's views. The fields are package-private, so the binding class in this package
     * can assign and clear them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_pandit_name)
        AppCompatTextView txt_pandit_name;
        
        @BindView(R.id.tv_pujatype) AppCompatTextView tv_pujatype;
        @BindView(R.id.txt_address) AppCompatTextView txt_address;
        @BindView(R.id.txt_mobile_no) AppCompatTextView txt_mobile_no;
        @BindView(R.id.txt_puja) AppCompatTextView txt_puja;
        @BindView(R.id.txt_date) AppCompatTextView txt_date;
        @BindView(R.id.txt_time) AppCompatTextView txt_time;
        @BindView(R.id.li_btn) LinearLayoutCompat li_btn;
        @BindView(R.id.btn_accept) LinearLayoutCompat btn_accept;
        @BindView(R.id.btn_reject) LinearLayoutCompat btn_reject;
        @BindView(R.id.btn_cancel) LinearLayoutCompat btn_cancel;
        @BindView(R.id.iv_pandit) RoundedImageView iv_pandit;
        @BindView(R.id.tv_otp) AppCompatTextView tv_otp;
        @BindView(R.id.li_otp) LinearLayoutCompat li_otp;
        @BindView(R.id.iv_status) AppCompatImageView iv_status;
        @BindView(R.id.txt_online_offline) AppCompatTextView txt_online_offline;
        
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. A missing id or a mismatched type throws
            // while the holder is being created.
            ButterKnife.bind(this, itemView);
        }
    }
}
