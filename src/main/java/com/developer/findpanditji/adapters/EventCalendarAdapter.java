/*
 * Shows appointment orders as cards in a RecyclerView and opens the matching orders screen when a
 * card is tapped. doRefresh swaps in a new list and redraws. onCreateViewHolder inflates a row,
 * and the holder's fields are filled by the generated binding class. onBindViewHolder compares the
 * order with the logged-in user from Globals to choose whose details to show. It then uses the
 * order's status to choose the badge and the time or reason rows. The click handler uses the user
 * type and the status to pick the target activity and tab.
 */
package com.developer.findpanditji.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.developer.findpanditji.appointment.pandit.MyOrderActivity;
import com.developer.findpanditji.appointment.pandit.OrderHistoryActivity;
import com.developer.findpanditji.appointment.yajman.YajmanOrderActivity;
import com.developer.findpanditji.appointment.yajman.YajmanOrderHistoryActivity;
import com.developer.findpanditji.models.MyOrdersModel;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class EventCalendarAdapter extends RecyclerView.Adapter<EventCalendarAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Null until doRefresh is first called. It holds the caller's list itself rather than a copy.
     */
    ArrayList<MyOrdersModel.Data> listOrder;
    /**
     * Supplies the logged-in user's id and type, which are read again on every bind and every
     * click.
     */
    Globals globals;

    public EventCalendarAdapter(Context context, Globals globals) {
        this.context = context;
        this.globals = globals;
    }

    /**
     * The caller's list is stored as given. If the caller changes it later, the rows update only
     * after another notify. notifyDataSetChanged rebinds every visible row.
     */
    public void doRefresh(ArrayList<MyOrdersModel.Data> list) {
        listOrder = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_calendar, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.txt_puja.setText(listOrder.get(position).para_value_master.para_value_name);
        // The order's date_time is rendered with the pattern dd/MM/yyyy, for example 03/07/2021.
        holder.txt_date.setText(DateTimeUtil.getFormattedDate2(listOrder.get(position).date_time, "dd/MM/yyyy"));

        // The logged-in user booked this appointment: show the pandit's details, otherwise the booker's
        if (globals.getUserDetails().getmUserId() == Integer.parseInt(listOrder.get(position).user_id) && globals.getUserDetails().getmUserType() == Integer.parseInt(listOrder.get(position).user_type)) {
            // Reached only when the parsed user_id and user_type both equal the logged-in user's.
            // Both are strings, and Integer.parseInt throws NumberFormatException on null or
            // non-numeric text.
            holder.btn_cancel.setVisibility(View.VISIBLE);
            holder.txt_pandit_name.setText(Globals.wordCapitalize(listOrder.get(position).panditiji_appointment_data.first_name + " " + listOrder.get(position).panditiji_appointment_data.last_name));
            holder.txt_address.setText(listOrder.get(position).panditiji_appointment_data.address);
            // Only the first entry of panditji_data is read. An empty list throws
            // IndexOutOfBoundsException.
            holder.txt_mobile_no.setText(listOrder.get(position).panditiji_appointment_data.panditji_data.get(0).mobile_no);
            // The pandit placeholder shows while the image loads and also when loading fails. The
            // image is center-cropped into the round view.
            Glide.with(context).load(listOrder.get(position).panditiji_appointment_data.profile_logo).placeholder(R.drawable.ic_pandit_place_holder).error(R.drawable.ic_pandit_place_holder).centerCrop().into(holder.iv_pandit);

        } else {
            holder.btn_cancel.setVisibility(View.VISIBLE);
            // In this branch the name, location and mobile number come from the order itself. Only
            // the photo comes from yajaman_appointment_data.
            holder.txt_pandit_name.setText(Globals.wordCapitalize(listOrder.get(position).full_name));
            holder.txt_address.setText(listOrder.get(position).location);
            holder.txt_mobile_no.setText(listOrder.get(position).mobile_no);
            Glide.with(context).load(listOrder.get(position).yajaman_appointment_data.profile_logo).placeholder(R.drawable.ic_dummy_user_profile).error(R.drawable.ic_dummy_user_profile).centerCrop().into(holder.iv_pandit);

        }

        // Each status check is a separate if that sets its own row visibilities, because a
        // recycled holder keeps whatever the previous order set. Any status outside 1 to 7 changes
        // none of these views, so the card keeps its earlier badge and rows. Status 3 shows the
        // btn_rejected badge and the reason row with the rejection label, and hides the time rows.
        if (listOrder.get(position).status == 3) {
            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_rejected));
            holder.li_reason.setVisibility(View.VISIBLE);
            holder.li_time.setVisibility(View.GONE);
            holder.tv_reason_label.setText(context.getString(R.string.reason_for_rejection));
            holder.txt_reason.setText(listOrder.get(position).reason);
            holder.txt_time.setVisibility(View.GONE);
        }

        // Status 5 shows the start and end times and hides the reason row and the single-line
        // time.
        if (listOrder.get(position).status == 5) {
            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_finished));
            holder.li_reason.setVisibility(View.GONE);
            holder.li_time.setVisibility(View.VISIBLE);
            holder.li_end_time.setVisibility(View.VISIBLE);
            holder.txt_time.setVisibility(View.GONE);
            // The time is formatted as h:mm a, then lowercase markers are upper-cased. For
            // example, 9:05 am becomes 9:05 AM, while 9:05 AM is left unchanged.
            holder.txt_start_time.setText(DateTimeUtil.getFormattedDate2(listOrder.get(position).start_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));
            holder.txt_end_time.setText(DateTimeUtil.getFormattedDate2(listOrder.get(position).end_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));
        }

        // Status 6 uses the same layout as status 3, but with the canceled badge and the
        // cancellation label.
        if (listOrder.get(position).status == 6) {

            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_canceled));
            holder.li_reason.setVisibility(View.VISIBLE);
            holder.li_time.setVisibility(View.GONE);
            holder.tv_reason_label.setText(context.getString(R.string.reason_for_cancellation));
            holder.txt_reason.setText(listOrder.get(position).reason);
            holder.txt_time.setVisibility(View.GONE);
        }

        // Status 7 shows the real start time, but the end time is a dash.
        if (listOrder.get(position).status == 7) {
            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_not_started));
            holder.li_reason.setVisibility(View.GONE);
            holder.li_time.setVisibility(View.VISIBLE);
            holder.li_end_time.setVisibility(View.VISIBLE);
            holder.txt_start_time.setText(DateTimeUtil.getFormattedDate2(listOrder.get(position).start_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));
            // The dash stands in the end-time row because this status shows no end time.
            holder.txt_end_time.setText("-");
            holder.txt_time.setVisibility(View.GONE);
        }

        // Status 4 hides both row groups and shows one line instead: the puja_started_on text, a
        // space, then the formatted start time.
        if (listOrder.get(position).status == 4) {
            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_in_process));
            holder.txt_time.setVisibility(View.VISIBLE);
            String currentTime = DateTimeUtil.getFormattedDate2(listOrder.get(position).start_time, "h:mm a").replace("am", "AM").replace("pm", "PM");
            holder.txt_time.setText(context.getString(R.string.puja_started_on) + " " + currentTime);
            holder.li_reason.setVisibility(View.GONE);
            holder.li_time.setVisibility(View.GONE);
        }

        // Status 2 shows the start and end times, like status 5, but with the accepted badge.
        if (listOrder.get(position).status == 2) {
            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_accepted));
            holder.li_time.setVisibility(View.VISIBLE);
            holder.li_reason.setVisibility(View.GONE);
            holder.li_end_time.setVisibility(View.VISIBLE);
            holder.txt_time.setVisibility(View.GONE);
            holder.txt_start_time.setText(DateTimeUtil.getFormattedDate2(listOrder.get(position).start_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));
            holder.txt_end_time.setText(DateTimeUtil.getFormattedDate2(listOrder.get(position).end_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));

        }


        // Status 1 shows only the start time. The end-time row is hidden.
        if (listOrder.get(position).status == 1) {
            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_pending));
            holder.txt_time.setVisibility(View.GONE);
            holder.li_time.setVisibility(View.VISIBLE);
            holder.li_reason.setVisibility(View.GONE);
            holder.li_end_time.setVisibility(View.GONE);
            String currentTime = DateTimeUtil.getFormattedDate2(listOrder.get(position).start_time, "h:mm a").replace("am", "AM").replace("pm", "PM");
            holder.txt_start_time.setText(currentTime);
        }

        // A new listener is set on every bind and replaces the one left on a recycled row. It
        // looks up the order by the position this bind was called for.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // User type 1 goes to MyOrderActivity, with the tab index in the POS extra: status
                // 1 opens tab 0, status 2 tab 1 and status 4 tab 2. Statuses 3, 5, 6 and 7 open
                // OrderHistoryActivity, and any other status starts nothing.
                if (globals.getUserDetails().getmUserType() == 1) {
                    switch (listOrder.get(position).status) {
                        case 1:

                            Intent intent = new Intent(context, MyOrderActivity.class);
                            intent.putExtra("FROM", "EventCalender");
                            intent.putExtra("POS", 0);
                            context.startActivity(intent);
                            break;
                        case 2:
                            Intent intent1 = new Intent(context, MyOrderActivity.class);
                            intent1.putExtra("FROM", "EventCalender");
                            intent1.putExtra("POS", 1);
                            context.startActivity(intent1);
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 7:
                            context.startActivity(new Intent(context, OrderHistoryActivity.class));
                            break;
                        case 4:
                            Intent intent2 = new Intent(context, MyOrderActivity.class);
                            intent2.putExtra("FROM", "EventCalender");
                            intent2.putExtra("POS", 2);
                            context.startActivity(intent2);
                            break;

                    }
                } else if (globals.getUserDetails().getmUserType() == 2 || globals.getUserDetails().getmUserType() == 3) {
                    // User types 2 and 3 share one mapping. Statuses 1 and 2 open
                    // YajmanOrderActivity at tab 0, status 4 at tab 1, and 3, 5, 6 and 7 open the
                    // history screen. Any other user type or status starts nothing.
                    switch (listOrder.get(position).status) {
                        case 1:
                        case 2:

                            Intent intent = new Intent(context, YajmanOrderActivity.class);
                            intent.putExtra("FROM", "EventCalender");
                            intent.putExtra("POS", 0);
                            context.startActivity(intent);
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 7:
                            context.startActivity(new Intent(context, YajmanOrderHistoryActivity.class));
                            break;
                        case 4:
                            Intent intent2 = new Intent(context, YajmanOrderActivity.class);
                            intent2.putExtra("FROM", "EventCalender");
                            intent2.putExtra("POS", 1);
                            context.startActivity(intent2);
                            break;
                    }


                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // Before the first doRefresh the list is null, so the count is 0 and onBindViewHolder is
        // never called on a null list.
        return listOrder == null ? 0 : listOrder.size();
    }

    /**
     * Each field is filled from the row view with the matching id by the binding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_pandit_name)
        AppCompatTextView txt_pandit_name;
        @BindView(R.id.txt_address)
        AppCompatTextView txt_address;
        @BindView(R.id.txt_mobile_no)
        AppCompatTextView txt_mobile_no;
        @BindView(R.id.txt_date)
        AppCompatTextView txt_date;
        @BindView(R.id.txt_puja)
        AppCompatTextView txt_puja;
        @BindView(R.id.txt_start_time)
        AppCompatTextView txt_start_time;
        @BindView(R.id.txt_end_time)
        AppCompatTextView txt_end_time;
        @BindView(R.id.tv_reason_label)
        AppCompatTextView tv_reason_label;
        @BindView(R.id.txt_reason)
        AppCompatTextView txt_reason;
        @BindView(R.id.iv_pandit)
        RoundedImageView iv_pandit;
        @BindView(R.id.btn_cancel)
        AppCompatImageView btn_cancel;
        @BindView(R.id.li_end_time)
        LinearLayoutCompat li_end_time;
        @BindView(R.id.li_time)
        LinearLayoutCompat li_time;
        @BindView(R.id.li_reason)
        LinearLayoutCompat li_reason;
        @BindView(R.id.txt_time)
        AppCompatTextView txt_time;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // The Unbinder returned here is not kept, so unbind is never called for this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
