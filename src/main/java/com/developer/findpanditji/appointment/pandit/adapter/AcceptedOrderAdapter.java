/*
 * Shows a list of accepted orders, each a MyOrdersModel.Data, as rows inflated from
 * item_accepted_order, and forwards start and cancel taps to a registered listener along with the
 * row's position and item. The caller supplies both the list and Globals through doRefresh, which
 * must run before the list is counted or bound. While binding, the signed-in user's id and type
 * are compared with the order's user_id and user_type. On a match the row shows the pandit's
 * appointment details and, for conduct type 2, an OTP in place of the start button. Otherwise it
 * shows the order's own name, location, phone and yajaman photo. In both cases the action buttons
 * are hidden once the appointment's day is before today.
 */
package com.developer.findpanditji.appointment.pandit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AcceptedOrderAdapter extends RecyclerView.Adapter<AcceptedOrderAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Rows to display; set only through doRefresh and kept by reference, so later changes to this
     * list appear only after another refresh or notify call.
     */
    ArrayList<MyOrdersModel.Data> listMyOrder;
    /**
     * Receives the start and cancel taps; it must be registered before any row is tapped.
     */
    OnRecyclerviewClickListener listener;
    /**
     * Provides the signed-in user's id and type, which are matched against each order during
     * binding.
     */
    private Globals globals;

    public AcceptedOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces both the list and globals, then redraws every row with notifyDataSetChanged.
     */
    public void doRefresh(ArrayList<MyOrdersModel.Data> listMyOrder, Globals globals) {
        this.globals = globals;
        this.listMyOrder = listMyOrder;
        notifyDataSetChanged();
    }

    public void registerListener(AcceptedOrderAdapter.OnRecyclerviewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accepted_order, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.txt_puja.setText(listMyOrder.get(position).para_value_master.para_value_name.trim());
        // Appointment day, e.g. shown as "05/03/2024".
        holder.txt_date.setText(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).date_time, "dd/MM/yyyy"));

        // Start and end times joined with " To "; the replace calls upper-case lowercase markers,
        // so "9:30 am" and "11:00 am" give "9:30 AM To 11:00 AM".
        holder.txt_time.setText(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).start_time, "h:mm a").replace("am", "AM").replace("pm", "PM") + " To " + DateTimeUtil.getFormattedDate2(listMyOrder.get(position).end_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));

        // Rows are recycled, so the handlers are set again on every bind; each one captures this
        // bind's position and looks up that position's item.
        holder.btn_start.setOnClickListener(view -> {
            listener.onStartClick(position, listMyOrder.get(position));
        });

        holder.btn_cancel.setOnClickListener(view -> {
            listener.onCancelClick(position, listMyOrder.get(position));
        });

        // Conduct type 2 gets the offline badge and label; any other value gets the online ones.
        if (listMyOrder.get(position).pooja_conduct_type == 2) {
            holder.tv_pujatype.setBackgroundResource(R.drawable.bg_offline_puja);
            holder.tv_pujatype.setText(context.getString(R.string.tv_offline));
        } else {
            holder.tv_pujatype.setBackgroundResource(R.drawable.bg_online_puja);
            holder.tv_pujatype.setText(context.getString(R.string.tv_online_puja));
        }


        // user_id and user_type are strings here, so Integer.parseInt throws NumberFormatException
        // if either is not numeric. Both must match the signed-in user for this branch.
        if (globals.getUserDetails().getmUserId() == Integer.parseInt(listMyOrder.get(position).user_id) && globals.getUserDetails().getmUserType() == Integer.parseInt(listMyOrder.get(position).user_type)) {
            // Type 2 shows the OTP and hides the start controls.
            if (listMyOrder.get(position).pooja_conduct_type == 2) {

                holder.li_otp.setVisibility(View.VISIBLE);
                holder.li_status_offline.setVisibility(View.GONE);
                holder.tv_otp.setText(listMyOrder.get(position).otp);

                holder.li_btn.setVisibility(View.GONE);
                holder.btn_start.setVisibility(View.GONE);
                holder.li_status.setVisibility(View.GONE);
            } else {
                holder.li_otp.setVisibility(View.GONE);
                holder.li_status_offline.setVisibility(View.GONE);

                holder.li_btn.setVisibility(View.VISIBLE);
                holder.btn_start.setVisibility(View.VISIBLE);
                holder.li_status.setVisibility(View.GONE);
                holder.tv_otp.setText("");
            }

/// Expaird or not
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyy");
            TimeZone tz = TimeZone.getTimeZone("GMT+1:00");
            Calendar calobj = Calendar.getInstance(tz);
            Date date = calobj.getTime();
            LocalDate curr_date = LocalDate.parse(new SimpleDateFormat("dd/MM/yyy").format(date), formatter);
            LocalDate getDate = LocalDate.parse(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).date_time, "dd/MM/yyy"), formatter);

            // isBefore is strict, so an appointment dated today keeps its buttons, and one dated
            // yesterday loses them. This step runs after the conduct-type step, so its li_btn
            // setting is the one that takes effect.
            if (getDate.isBefore(curr_date)) {
                holder.li_btn.setVisibility(View.GONE);
                holder.btn_cancel.setVisibility(View.GONE);
            } else {
                holder.li_btn.setVisibility(View.VISIBLE);
                holder.btn_cancel.setVisibility(View.VISIBLE);
            }

            // Name is built as first_name + " " + last_name and then passed through
            // Globals.wordCapitalize.
            holder.txt_pandit_name.setText(Globals.wordCapitalize(listMyOrder.get(position).panditiji_appointment_data.first_name + " " + listMyOrder.get(position).panditiji_appointment_data.last_name));

            // Only the first entry of panditji_data is read. Both status views get the same dot,
            // label and colour. An empty list leaves the status views as they are and shows "-" as
            // the phone number.
            if (!listMyOrder.get(position).panditiji_appointment_data.panditji_data.isEmpty()) {
                if (listMyOrder.get(position).panditiji_appointment_data.panditji_data.get(0).online_offline_flag) {
                    holder.iv_status.setImageResource(R.drawable.icon_online_dot);
                    holder.txt_online_offline.setText(context.getString(R.string.online));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_green));

                    holder.iv_status_offline.setImageResource(R.drawable.icon_online_dot);
                    holder.txt_online_offline_.setText(context.getString(R.string.online));
                    holder.txt_online_offline_.setTextColor(context.getResources().getColor(R.color.color_green));
                } else {
                    holder.iv_status.setImageResource(R.drawable.icon_offline_dot);
                    holder.txt_online_offline.setText(context.getString(R.string.tv_offline));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_red));

                    holder.iv_status_offline.setImageResource(R.drawable.icon_offline_dot);
                    holder.txt_online_offline_.setText(context.getString(R.string.tv_offline));
                    holder.txt_online_offline_.setTextColor(context.getResources().getColor(R.color.color_red));
                }
                holder.txt_mobile_no.setText(listMyOrder.get(position).panditiji_appointment_data.panditji_data.get(0).mobile_no);
            } else {
                holder.txt_mobile_no.setText("-");
            }


            holder.txt_address.setText(listMyOrder.get(position).panditiji_appointment_data.address);
            // The placeholder is shown while the image loads and is also used if loading fails.
            Glide.with(context).load(listMyOrder.get(position).panditiji_appointment_data.profile_logo).placeholder(R.drawable.ic_pandit_place_holder).error(R.drawable.ic_pandit_place_holder).centerCrop().into(holder.iv_pandit);
        } else {

            // The order belongs to someone else, so the OTP is always hidden and the start button
            // is shown, subject to the date check below.
            holder.li_otp.setVisibility(View.GONE);
            holder.li_btn.setVisibility(View.VISIBLE);
            holder.btn_start.setVisibility(View.VISIBLE);
            holder.li_status_offline.setVisibility(View.GONE);
            holder.li_status.setVisibility(View.GONE);

/// Expaird or not
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyy");
            TimeZone tz = TimeZone.getTimeZone("GMT+1:00");
            Calendar calobj = Calendar.getInstance(tz);
            Date date = calobj.getTime();
            LocalDate curr_date = LocalDate.parse(new SimpleDateFormat("dd/MM/yyy").format(date), formatter);
            LocalDate getDate = LocalDate.parse(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).date_time, "dd/MM/yyy"), formatter);

            if (getDate.isBefore(curr_date)) {
                holder.li_btn.setVisibility(View.GONE);
                holder.btn_cancel.setVisibility(View.GONE);
            } else {
                holder.li_btn.setVisibility(View.VISIBLE);
                holder.btn_cancel.setVisibility(View.VISIBLE);
            }

            // Here an empty panditji_data only skips the status update, because the phone number
            // comes from the order itself below.
            if (!listMyOrder.get(position).panditiji_appointment_data.panditji_data.isEmpty()) {
                if (listMyOrder.get(position).panditiji_appointment_data.panditji_data.get(0).online_offline_flag) {
                    holder.iv_status.setImageResource(R.drawable.icon_online_dot);
                    holder.txt_online_offline.setText(context.getString(R.string.online));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_green));

                    holder.iv_status_offline.setImageResource(R.drawable.icon_online_dot);
                    holder.txt_online_offline_.setText(context.getString(R.string.online));
                    holder.txt_online_offline_.setTextColor(context.getResources().getColor(R.color.color_green));
                } else {
                    holder.iv_status.setImageResource(R.drawable.icon_offline_dot);
                    holder.txt_online_offline.setText(context.getString(R.string.tv_offline));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_red));

                    holder.iv_status_offline.setImageResource(R.drawable.icon_offline_dot);
                    holder.txt_online_offline_.setText(context.getString(R.string.tv_offline));
                    holder.txt_online_offline_.setTextColor(context.getResources().getColor(R.color.color_red));
                }
            }
            // Name, address and phone come from the order's own fields, and the photo comes from
            // yajaman_appointment_data, using the dummy user placeholder.
            holder.txt_pandit_name.setText(Globals.wordCapitalize(listMyOrder.get(position).full_name));
            holder.txt_address.setText(listMyOrder.get(position).location);
            holder.txt_mobile_no.setText(listMyOrder.get(position).mobile_no);
            Glide.with(context).load(listMyOrder.get(position).yajaman_appointment_data.profile_logo).placeholder(R.drawable.ic_dummy_user_profile).error(R.drawable.ic_dummy_user_profile).centerCrop().into(holder.iv_pandit);
        }

    }

    @Override
    public int getItemCount() {
        // Reads the list set by doRefresh, so that method must have run first.
        return listMyOrder.size();
    }

    /**
     * Implemented by the hosting screen; each call receives the tapped row's position and its
     * order.
     */
    public interface OnRecyclerviewClickListener {
        void onStartClick(int position, MyOrdersModel.Data model);

        void onCancelClick(int position, MyOrdersModel.Data model);
    }

    /**
     * Holds the row's views; ButterKnife fills each annotated field from the view with the
     * matching id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.btn_start)
        LinearLayoutCompat btn_start;
        @BindView(R.id.btn_cancel)
        LinearLayoutCompat btn_cancel;
        @BindView(R.id.iv_pandit)
        RoundedImageView iv_pandit;
        @BindView(R.id.li_otp)
        LinearLayoutCompat li_otp;
        @BindView(R.id.li_btn)
        LinearLayoutCompat li_btn;
        @BindView(R.id.tv_otp)
        AppCompatTextView tv_otp;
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


        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field before onBindViewHolder uses them, and fails if any id
            // is missing from item_accepted_order.
            ButterKnife.bind(this, itemView);
        }
    }
}
