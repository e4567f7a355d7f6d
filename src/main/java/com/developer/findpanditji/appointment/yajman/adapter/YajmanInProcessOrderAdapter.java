/*
 * Feeds a RecyclerView with in-process puja orders, one row per MyOrdersModel.Data entry. The
 * owner creates the adapter with a Context, registers a click listener and hands in the list
 * through doRefresh. onCreateViewHolder inflates the row and MyViewHolder binds its views.
 * onBindViewHolder then fills in the pandit details, puja type, date and times, and decides
 * whether the start button shows. Taps on finish and start go back to the registered listener with
 * the row position and its order entry.
 */
package com.developer.findpanditji.appointment.yajman.adapter;

import android.content.Context;
import android.util.Log;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class YajmanInProcessOrderAdapter extends RecyclerView.Adapter<YajmanInProcessOrderAdapter.MyViewHolder> {
    /**
     * The rows to show, kept by reference from doRefresh; it is null until then, so doRefresh must
     * run before the RecyclerView asks for the item count.
     */
    ArrayList<MyOrdersModel.Data> listMyOrder;
    /**
     * Receives the finish and start taps; it is set only through registerListener.
     */
    OnRecyclerviewClickListener listener;
    /**
     * Used in onBindViewHolder for strings, colors and Glide loads.
     */
    private final Context context;


    /**
     * Swaps in the whole list and redraws every row; because the passed list itself is kept, later
     * edits to it show only after another notify.
     */
    public void doRefresh(ArrayList<MyOrdersModel.Data> listMyOrder) {
        this.listMyOrder = listMyOrder;
        notifyDataSetChanged();
    }

    public YajmanInProcessOrderAdapter(Context c) {
        this.context = c;

    }

    public void registerListener(OnRecyclerviewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_process_order, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows without pandit appointment data take the else branch, which blanks every field
        // because a recycled holder may still show another order.
        if (listMyOrder.get(position).panditiji_appointment_data != null) {
            holder.txt_pandit_name.setText(Globals.wordCapitalize(listMyOrder.get(position).panditiji_appointment_data.first_name + " " + listMyOrder.get(position).panditiji_appointment_data.last_name));
            // Only the first panditji_data entry is read. When the list is empty, the status dot,
            // status text and mobile number are cleared for this row.
            if (!listMyOrder.get(position).panditiji_appointment_data.panditji_data.isEmpty()) {
                if (listMyOrder.get(position).panditiji_appointment_data.panditji_data.get(0).online_offline_flag) {
                    holder.iv_status.setImageResource(R.drawable.icon_online_dot);
                    holder.txt_online_offline.setText(context.getString(R.string.online));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_green));

                } else {
                    holder.iv_status.setImageResource(R.drawable.icon_offline_dot);
                    holder.txt_online_offline.setText(context.getString(R.string.tv_offline));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_red));

                }

                holder.txt_mobile_no.setText(listMyOrder.get(position).panditiji_appointment_data.panditji_data.get(0).mobile_no);
            } else {
                holder.iv_status.setImageDrawable(null);
                holder.txt_online_offline.setText("");
                holder.txt_mobile_no.setText("");
            }

            holder.txt_address.setText(listMyOrder.get(position).panditiji_appointment_data.address);
            // para_value_master is read without a null check, so every entry that has pandit data
            // must carry it.
            holder.txt_puja.setText(listMyOrder.get(position).para_value_master.para_value_name.trim());

            // Type 2 gets the offline badge; every other value, including 1, gets the online
            // badge.
            if (listMyOrder.get(position).pooja_conduct_type == 2) {
                holder.tv_pujatype.setBackgroundResource(R.drawable.bg_offline_puja);
                holder.tv_pujatype.setText(context.getString(R.string.offline_puja));
            } else {
                holder.tv_pujatype.setBackgroundResource(R.drawable.bg_online_puja);
                holder.tv_pujatype.setText(context.getString(R.string.tv_online_puja));
            }
            holder.txt_date.setText(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).date_time, "dd/MM/yyyy"));
            // Glide shows the placeholder while loading and also when the load fails, and it fills
            // the rounded view by center-cropping.
            Glide
                    .with(context)
                    .load(listMyOrder.get(position).panditiji_appointment_data.profile_logo)
                    .placeholder(R.drawable.ic_pandit_place_holder)
                    .error(R.drawable.ic_pandit_place_holder)
                    .centerCrop()
                    .into(holder.iv_pandit);

            // The same start time feeds both txt_time and txt_start_time; any lowercase am or pm
            // in the formatted text is uppercased, so 9:05 am reads 9:05 AM.
            holder.txt_time.setText(context.getString(R.string.puja_started_on) + " " + DateTimeUtil.getFormattedDate2(listMyOrder.get(position).start_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));

            holder.txt_start_time.setText(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).start_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));
            holder.txt_end_time.setText(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).end_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));


            // Offline pujas never show the start button. For type 1 the button is first made
            // visible and then narrowed by the time checks. For any other type its visibility is
            // left as the recycled row had it.
            if (listMyOrder.get(position).pooja_conduct_type == 2) {
                holder.btn_start.setVisibility(View.GONE);
            } else if (listMyOrder.get(position).pooja_conduct_type == 1) {
                holder.btn_start.setVisibility(View.VISIBLE);
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00"));
                SimpleDateFormat realdateformat = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    Date date = c.getTime();

                    // todaysdate and finalappointmentdate are compared as strings, so both must
                    // produce the same day/month/year text; only the calendar date matters at this
                    // step.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy");
                    String todaysdate = sdf.format(date);

                    Date realdate = realdateformat.parse(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).date_time, "yyyy-MM-dd"));

                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    String finalappointmentdate = sdf1.format(realdate);


                    // The current clock time is cut to HH:mm:ss and parsed again, so it can be
                    // compared with the LocalTime limits below.
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
                    String currenttime = sdf2.format(date);
                    LocalTime currentTimes = LocalTime.parse(currenttime, formatter);

                    SimpleDateFormat sdf4 = new SimpleDateFormat("HH:mm:ss");
                    DateTimeFormatter formatter1 = DateTimeFormatter.ofPattern("HH:mm:ss");
                    // start_time and end_time are read as UTC timestamps with milliseconds and a Z
                    // suffix, then formatted to HH:mm:ss in the device's default zone.
                    SimpleDateFormat utcformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    utcformat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    LocalTime endtime = LocalTime.parse(sdf4.format(utcformat.parse(listMyOrder.get(position).end_time)), formatter1);
                    LocalTime endLimit = endtime.plusMinutes(30);
                    // Adding 30 minutes can wrap past midnight: an end of 23:45 gives 00:15, which
                    // is before 23:45, so the limit is clamped to the last moment of the day.
                    if (endLimit.isBefore(endtime)) {
                        endLimit = LocalTime.MAX;
                    }

                    SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm:ss");
                    LocalTime startTimes = LocalTime.parse(sdf3.format(utcformat.parse(listMyOrder.get(position).start_time)), formatter);
                    LocalTime startLimit = startTimes.minusMinutes(30);
                    // In the same way, a start of 00:10 minus 30 minutes wraps to 23:40, which is
                    // after 00:10, so the lower limit becomes midnight.
                    if (startLimit.isAfter(startTimes)) {
                        startLimit = LocalTime.MIN;
                    }
                    Log.e("updated time-->",startTimes+"--"+startLimit+","+endtime+"--"+endLimit);
                    // Start is shown on the appointment day from 30 minutes before start until 30 minutes after end
                    if (todaysdate.equals(finalappointmentdate)) {
                        // Both checks are strict: with a start of 10:00 and an end of 11:00 the
                        // window is 09:30 to 11:30, and at exactly 09:30:00 or 11:30:00 the button
                        // is hidden.
                        if (currentTimes.isBefore(endLimit) && currentTimes.isAfter(startLimit)) {
                            holder.btn_start.setVisibility(View.VISIBLE);
                        } else {
                            holder.btn_start.setVisibility(View.GONE);
                        }
                    } else {
                        holder.btn_start.setVisibility(View.GONE);
                    }

                } catch (ParseException e) {
                    // If any timestamp fails to parse, the button keeps the VISIBLE state set for
                    // type 1.
                    e.printStackTrace();
                }

            }

            // Each click passes the position captured at bind time, together with the entry
            // currently at that index in the list.
            holder.btn_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onFinishClick(position, listMyOrder.get(position));
                }
            });

            holder.btn_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onStartClick(position, listMyOrder.get(position));
                }
            });
        } else {
            // Every text, both images and both click listeners are reset, so a reused row shows
            // nothing from its previous order and its buttons do nothing.
            holder.txt_pandit_name.setText("");
            holder.txt_address.setText("");
            holder.txt_mobile_no.setText("");
            holder.txt_puja.setText("");
            holder.tv_pujatype.setText("");
            holder.txt_date.setText("");
            holder.txt_time.setText("");
            holder.txt_start_time.setText("");
            holder.txt_end_time.setText("");
            holder.txt_online_offline.setText("");
            holder.iv_status.setImageDrawable(null);
            // Clearing through Glide cancels any load still pending for this view before the
            // drawable is removed, so a late image cannot land on the blank row.
            Glide.with(context).clear(holder.iv_pandit);
            holder.iv_pandit.setImageDrawable(null);
            holder.btn_finish.setOnClickListener(null);
            holder.btn_start.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including those without pandit data, which are bound as blank rows.
        return listMyOrder.size();
    }


    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the annotated fields from
     * the inflated layout, so each id must exist there.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pujatype)
        AppCompatTextView tv_pujatype;
        @BindView(R.id.txt_pandit_name)
        AppCompatTextView txt_pandit_name;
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
        @BindView(R.id.iv_pandit)
        RoundedImageView iv_pandit;
        @BindView(R.id.btn_finish)
        LinearLayoutCompat btn_finish;
        @BindView(R.id.btn_start)
        LinearLayoutCompat btn_start;
        @BindView(R.id.txt_start_time)
        AppCompatTextView txt_start_time;
        @BindView(R.id.txt_end_time)
        AppCompatTextView txt_end_time;
        @BindView(R.id.iv_status)
        AppCompatImageView iv_status;
        @BindView(R.id.txt_online_offline)
        AppCompatTextView txt_online_offline;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for the row buttons: pos is the adapter position at bind time and selectedItem is
     * the order entry at that position.
     */
    public interface OnRecyclerviewClickListener {
        void onFinishClick(int pos, MyOrdersModel.Data selectedItem);

        void onStartClick(int pos, MyOrdersModel.Data selectedItem);
    }
}
