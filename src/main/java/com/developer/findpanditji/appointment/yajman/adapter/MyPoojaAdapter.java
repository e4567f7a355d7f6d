/*
 * Binds a list of order records to RecyclerView rows inflated from item_accepted_order. The caller
 * passes data through doRefresh and a click handler through registerListener. onBindViewHolder
 * shows or hides each row's OTP, start and cancel controls based on the record's status,
 * pooja_conduct_type and creation time. It then fills in the panditji name, mobile number,
 * address, online status and photo. Start and cancel taps go back to the listener with the row
 * position and record. Each MyViewHolder gets its view fields from ButterKnife when it is created.
 */
package com.developer.findpanditji.appointment.yajman.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class MyPoojaAdapter extends RecyclerView.Adapter<MyPoojaAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Null until registerListener runs; the click handlers call it without a check, so it must be
     * set before a row can be tapped.
     */
    OnRecyclerviewClickListener listener;
    /**
     * Null until doRefresh; getItemCount and onBindViewHolder read it directly, so doRefresh must
     * be called before the RecyclerView queries this adapter.
     */
    ArrayList<MyOrdersModel.Data> listMyOrder;

    public MyPoojaAdapter(Context context){
        this.context=context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then rebinds every visible row.
     */
    public void doRefresh(ArrayList<MyOrdersModel.Data> listMyOrder){
        this.listMyOrder=listMyOrder;
        notifyDataSetChanged();
    }
    public void registerListener(OnRecyclerviewClickListener listener){
        this.listener=listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only for layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accepted_order,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // For status 2 the button row is always shown; pooja_conduct_type 2 shows the OTP block
        // and hides start, any other type shows start and clears the OTP text.
        if (listMyOrder.get(position).status== 2){
            holder. li_btn.setVisibility(View.VISIBLE);
            if (listMyOrder.get(position).pooja_conduct_type==2){
                holder.li_otp.setVisibility(View.VISIBLE);
                holder.li_status_offline.setVisibility(View.GONE);
                holder.tv_otp.setText(listMyOrder.get(position).otp);
                holder.btn_start.setVisibility(View.GONE);
                holder.li_status.setVisibility(View.GONE);
            }else {
                holder.li_otp.setVisibility(View.GONE);
                holder.li_status_offline.setVisibility(View.GONE);
                holder.li_status.setVisibility(View.GONE);
                holder.btn_start.setVisibility(View.VISIBLE);
                holder.tv_otp.setText("");
            }

            // start_time_ is the time of day of createdAt, time_ is the current time of day, and
            // time_2 is start_time_ plus 60 minutes, which wraps past midnight.
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("HH:mm:ss");

            @SuppressLint({"NewApi", "LocalSuppress"})
            LocalTime start_time_ = LocalTime.parse(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).createdAt,"HH:mm:ss"),dtf);

            Date time=Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00")).getTime();
            // Both dates are compared as strings, so the window below applies only when today's
            // formatted date equals the formatted createdAt date.
            String strTime=new SimpleDateFormat("dd/MM/yyy").format(time);

            String booking_date= DateTimeUtil.getFormattedDate2(listMyOrder.get(position).createdAt, "dd/MM/yyyy");

            @SuppressLint({"NewApi", "LocalSuppress"})
            LocalTime time_ = LocalTime.parse(new SimpleDateFormat("HH:mm:ss").format(time),dtf);
            @SuppressLint({"NewApi", "LocalSuppress"})
            LocalTime time_2=start_time_.plusMinutes(60);
            // Cancelling is offered only on the booking day, within 60 minutes of the booking
            if (booking_date.equals(strTime)){
                // Example: createdAt 10:15:00 gives time_2 11:15:00, so at 10:50 cancel is shown
                // and at 11:20 it is hidden; createdAt 23:30:00 gives time_2 00:30:00, which is
                // before start_time_, so cancel stays shown for the rest of that day.
                if (time_.isBefore(time_2) || time_2.isBefore(start_time_)){
                    holder.btn_cancel.setVisibility(View.VISIBLE);
                }else {
                    holder.btn_cancel.setVisibility(View.GONE);
                }
            }
            else {
                holder.btn_cancel.setVisibility(View.GONE);
            }

            // "h:mm a" output is upper-cased for the marker, e.g. "9:05 am" becomes "9:05 AM",
            // giving text like "9:05 AM To 10:05 AM".
            String strStartTime= DateTimeUtil.getFormattedDate2(listMyOrder.get(position).start_time, "h:mm a").replace("am","AM").replace("pm","PM");
            String strEndTime=DateTimeUtil.getFormattedDate2(listMyOrder.get(position).end_time, "h:mm a").replace("am","AM").replace("pm","PM");
            holder.txt_time.setText(strStartTime + " To " + strEndTime);
        }
        else {
            // Statuses other than 2 show only the start time, and neither the start button nor
            // either status layout is ever shown.
            String strStartTime= DateTimeUtil.getFormattedDate2(listMyOrder.get(position).start_time, "h:mm a").replace("am","AM").replace("pm","PM");
            holder.txt_time.setText(strStartTime);
            holder.btn_start.setVisibility(View.GONE);
            holder.li_status_offline.setVisibility(View.GONE);
            holder.li_status.setVisibility(View.GONE);
            if (listMyOrder.get(position).pooja_conduct_type==2){
                holder.li_otp.setVisibility(View.VISIBLE);
                holder.tv_otp.setText(listMyOrder.get(position).otp);
            }else {
                holder.li_otp.setVisibility(View.GONE);
                holder.tv_otp.setText("");
            }
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("HH:mm:ss");

            @SuppressLint({"NewApi", "LocalSuppress"})
            LocalTime start_time_ = LocalTime.parse(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).createdAt,"HH:mm:ss"),dtf);

            Date time=Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00")).getTime();
            String strTime=new SimpleDateFormat("dd/MM/yyy").format(time);
            String booking_date= DateTimeUtil.getFormattedDate2(listMyOrder.get(position).createdAt, "dd/MM/yyyy");
            @SuppressLint({"NewApi", "LocalSuppress"})
            LocalTime time_ = LocalTime.parse(new SimpleDateFormat("HH:mm:ss").format(time),dtf);
            @SuppressLint({"NewApi", "LocalSuppress"})
            LocalTime time_2=start_time_.plusMinutes(60);

            // Here the same 60-minute same-day window toggles the whole button row, not only the
            // cancel button.
            if (booking_date.equals(strTime)){
                if (time_.isBefore(time_2) || time_2.isBefore(start_time_)){
                    holder. li_btn.setVisibility(View.VISIBLE);
                    holder.btn_cancel.setVisibility(View.VISIBLE);

                }else {
                    holder. li_btn.setVisibility(View.GONE);
                }
            }
            else {
                holder. li_btn.setVisibility(View.GONE);
            }


        }

        // Every view is written in both branches because holders are recycled, so a row without
        // panditji data would otherwise keep the previous row's name, address, number and photo.
        if (listMyOrder.get(position).panditiji_appointment_data!=null){
            holder.txt_pandit_name.setText(Globals.wordCapitalize(listMyOrder.get(position).panditiji_appointment_data.first_name+" "+listMyOrder.get(position).panditiji_appointment_data.last_name));
            // Only the first panditji_data entry supplies the online status and mobile number. An
            // empty list clears those views.
            if (!listMyOrder.get(position).panditiji_appointment_data.panditji_data.isEmpty()){
                // Both status pairs get the same icon, text and colour: green online dot and text
                // when the flag is set, red offline otherwise.
                if (listMyOrder.get(position).panditiji_appointment_data.panditji_data.get(0).online_offline_flag){
                    holder.iv_status.setImageResource(R.drawable.icon_online_dot);
                    holder.txt_online_offline.setText(context.getString(R.string.online));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_green));
                    holder.iv_status_offline.setImageResource(R.drawable.icon_online_dot);
                    holder.txt_online_offline_.setText(context.getString(R.string.online));
                    holder.txt_online_offline_.setTextColor(context.getResources().getColor(R.color.color_green));
                }else {
                    holder.iv_status.setImageResource(R.drawable.icon_offline_dot);
                    holder.txt_online_offline.setText(context.getString(R.string.tv_offline));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_red));
                    holder.iv_status_offline.setImageResource(R.drawable.icon_offline_dot);
                    holder.txt_online_offline_.setText(context.getString(R.string.tv_offline));
                    holder.txt_online_offline_.setTextColor(context.getResources().getColor(R.color.color_red));
                }
                holder.txt_mobile_no.setText(listMyOrder.get(position).panditiji_appointment_data.panditji_data.get(0).mobile_no);
            } else {
                holder.iv_status.setImageDrawable(null);
                holder.txt_online_offline.setText("");
                holder.iv_status_offline.setImageDrawable(null);
                holder.txt_online_offline_.setText("");
                holder.txt_mobile_no.setText("");
            }
            holder.txt_address.setText(listMyOrder.get(position).panditiji_appointment_data.address);

        // Glide shows the placeholder while loading and the same drawable if the load fails.
        Glide.with(context)
                .load(listMyOrder.get(position).panditiji_appointment_data.profile_logo)
                .placeholder(R.drawable.ic_pandit_place_holder)
                .error(R.drawable.ic_pandit_place_holder)
                .centerCrop()
                .into(holder.iv_pandit);
        }else {
            holder.txt_pandit_name.setText("");
 holder.txt_address.setText("");
 holder.txt_mobile_no.setText("");
            // Loading the placeholder explicitly replaces any photo left from an earlier binding
            // of this holder.
            Glide.with(context)
                    .load(R.drawable.ic_pandit_place_holder)
                    .placeholder(R.drawable.ic_pandit_place_holder)
                    .error(R.drawable.ic_pandit_place_holder)
                    .centerCrop()
                    .into(holder.iv_pandit);

        }

        // para_value_master must be non-null; its name is trimmed before display.
        holder.txt_puja.setText(listMyOrder.get(position).para_value_master.para_value_name.trim());


        // pooja_conduct_type 2 gets the offline_puja label and background; any other value gets
        // the online one.
        if (listMyOrder.get(position).pooja_conduct_type==2){
            holder.tv_pujatype.setBackgroundResource(R.drawable.bg_offline_puja);
            holder.tv_pujatype.setText(context.getString(R.string.offline_puja));
        }else {
            holder.tv_pujatype.setBackgroundResource(R.drawable.bg_online_puja);
            holder.tv_pujatype.setText(context.getString(R.string.tv_online_puja));
        }


        // The displayed date comes from date_time, while the cancel window above is based on
        // createdAt.
        String booking_date= DateTimeUtil.getFormattedDate2(listMyOrder.get(position).date_time, "dd/MM/yyyy");
        holder.txt_date.setText(booking_date);

        // The position and record are fixed when this row is bound and passed to the listener
        // unchanged on tap.
        holder.btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onStartClick(position,listMyOrder.get(position));
            }
        });
        holder.btn_cancel.setOnClickListener(view->{
            listener.onCancelClick(position,listMyOrder.get(position));
        });

    }

    @Override
    public int getItemCount() {
        return listMyOrder.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_pandit_name)
        AppCompatTextView txt_pandit_name;
        @BindView(R.id.tv_pujatype)
        AppCompatTextView tv_pujatype;
        @BindView(R.id.txt_address)
        AppCompatTextView txt_address;
        @BindView(R.id.txt_mobile_no)
        AppCompatTextView txt_mobile_no;
        @BindView(R.id.txt_puja)
        AppCompatTextView txt_puja;
        @BindView(R.id.txt_date)
        AppCompatTextView txt_date;
        @BindView(R.id.txt_time)
        AppCompatTextView txt_time;
        @BindView(R.id.tv_otp)
        AppCompatTextView tv_otp;
        @BindView(R.id.iv_pandit)
        RoundedImageView iv_pandit;
        @BindView(R.id.li_btn)
        LinearLayoutCompat li_btn;
        @BindView(R.id.li_otp)
        LinearLayoutCompat li_otp;
        @BindView(R.id.btn_start)
        LinearLayoutCompat btn_start;
        @BindView(R.id.btn_cancel)
        LinearLayoutCompat btn_cancel;
        @BindView(R.id.li_status_offline)
        LinearLayoutCompat li_status_offline;
        @BindView(R.id.li_status)
        LinearLayoutCompat li_status;
        @BindView(R.id.iv_status)
        AppCompatImageView iv_status;
        @BindView(R.id.iv_status_offline)
        AppCompatImageView iv_status_offline;
        @BindView(R.id.txt_online_offline)
        AppCompatTextView txt_online_offline;
        @BindView(R.id.txt_online_offline_)
        AppCompatTextView txt_online_offline_;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Implemented by the screen using this adapter. Both callbacks receive the position the row
     * was bound at and the record shown there.
     */
    public interface OnRecyclerviewClickListener {
        void onStartClick(int position, MyOrdersModel.Data data);
        void onCancelClick(int position, MyOrdersModel.Data data);
    }
}
