/*
 * Shows a list of in-process orders as RecyclerView rows and routes each row's Finish and Start
 * taps to a registered listener. doRefresh supplies both the order list and the Globals holding
 * the signed-in user, so it must run before any row is bound or counted. Binding fills the puja
 * name, date and times, picks an online or offline tag and status dot, and decides Start
 * visibility. Offline pujas always hide Start. For online pujas, Start depends on a time window
 * around the start and end times. It then compares the signed-in user with the order's user_id and
 * user_type to choose which person's details and photo the row shows.
 */
package com.developer.findpanditji.appointment.pandit.adapter;

import android.content.Context;
import android.util.Log;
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
import com.bumptech.glide.RequestBuilder;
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

public class InProcessOrderAdapter extends RecyclerView.Adapter<InProcessOrderAdapter.MyViewHolder>
{
    private final Context context;
    /**
     * Null until doRefresh runs; getItemCount and onBindViewHolder read it without a check.
     */
    ArrayList<MyOrdersModel.Data>listMyOrder;
    /**
     * Set through registerListener; both button handlers call it directly, so it must be
     * registered before any tap.
     */
    OnRecyclerviewClickListener listener;
    /**
     * Provides the signed-in user's id and type, which binding compares with each order's owner
     * fields.
     */
    private Globals globals;
    public InProcessOrderAdapter(Context context)
    {
        this.context = context;
    }
    /**
     * Keeps the given list reference itself and redraws every row, since notifyDataSetChanged
     * reports no finer change.
     */
    public void doRefresh(ArrayList<MyOrdersModel.Data> listMyOrder, Globals globals)
    {
        this.globals=globals;
        this.listMyOrder=listMyOrder;
        notifyDataSetChanged();
    }

    public void registerListener(OnRecyclerviewClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public InProcessOrderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_process_order, parent, false);
        return new InProcessOrderAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InProcessOrderAdapter.MyViewHolder holder, final int position)
    {
        holder.txt_puja.setText(listMyOrder.get(position).para_value_master.para_value_name.trim());

        // pooja_conduct_type 2 gets the offline tag; every other value, including 1, gets the
        // online tag.
        if (listMyOrder.get(position).pooja_conduct_type==2)
        {
            holder.tv_pujatype.setBackgroundResource(R.drawable.bg_offline_puja);
            holder.tv_pujatype.setText(context.getString(R.string.offline_puja));
        }
        else
        {
            holder.tv_pujatype.setBackgroundResource(R.drawable.bg_online_puja);
            holder.tv_pujatype.setText(context.getString(R.string.tv_online_puja));
        }

        holder.txt_date.setText(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).date_time, "dd/MM/yyyy"));

        // Any lowercase am/pm marker from the formatter is upper-cased, so a start time shows as,
        // e.g., "9:30 AM".
        holder.txt_time.setText(context.getString(R.string.puja_started_on)+" "+(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).start_time, "h:mm a")).replace("am", "AM").replace("pm", "PM"));

        holder.txt_start_time.setText((DateTimeUtil.getFormattedDate2(listMyOrder.get(position).start_time, "h:mm a")).replace("am", "AM").replace("pm", "PM"));
        holder.txt_end_time.setText((DateTimeUtil.getFormattedDate2(listMyOrder.get(position).end_time, "h:mm a")).replace("am", "AM").replace("pm", "PM"));

        // When panditji_data is empty, the status dot and label show offline.
        if (!listMyOrder.get(position).panditiji_appointment_data.panditji_data.isEmpty())
        {
            // Only the first panditji entry's online_offline_flag decides the dot and label.
            if (listMyOrder.get(position).panditiji_appointment_data.panditji_data.get(0).online_offline_flag)
            {
                holder.iv_status.setImageResource(R.drawable.icon_online_dot);
                holder.txt_online_offline.setText(context.getString(R.string.online));
                holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_green));
            }
            else
            {
                holder.iv_status.setImageResource(R.drawable.icon_offline_dot);
                holder.txt_online_offline.setText(context.getString(R.string.tv_offline));
                holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_red));
            }
        }
        else
        {
            holder.iv_status.setImageResource(R.drawable.icon_offline_dot);
            holder.txt_online_offline.setText(context.getString(R.string.tv_offline));
            holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_red));
        }

        // Type 2 hides Start and type 1 recomputes it below. For any other type this block leaves
        // btn_start as the recycled view last had it.
        if (listMyOrder.get(position).pooja_conduct_type==2)
        {
            holder.btn_start.setVisibility(View.GONE);
        }
        else if (listMyOrder.get(position).pooja_conduct_type==1)
        {

            // Start is shown first, then the window checks narrow it. If a parse fails, the catch
            // leaves it visible.
            holder.btn_start.setVisibility(View.VISIBLE);

            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00"));
            SimpleDateFormat fdate = new SimpleDateFormat("yyyy-MM-dd");
            try {

                // Today's date is formatted as day/month/year text, so it can be compared as a
                // string with the puja date below.
                Date nowDate=cal.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy");
                String currentDateStr= sdf.format(nowDate);

                // The puja date is reduced to yyyy-MM-dd, parsed back and reformatted as
                // dd/MM/yyyy, so both sides of the date comparison share one layout.
                Date date = fdate.parse(DateTimeUtil.getFormattedDate2(listMyOrder.get(position).date_time, "yyyy-MM-dd"));
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                String formattedDateStr1 = sdf1.format(date);

                String currentTimeStr="-";

                DateTimeFormatter f = DateTimeFormatter.ofPattern("HH:mm:ss");

                SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm:ss");
                String currentTimeStr1= sdf3.format(nowDate);

                // The current time of day, with seconds, as a LocalTime for the window checks.
                LocalTime currentTimeSSSS = LocalTime.parse(currentTimeStr1,f);

                DateTimeFormatter f1 = DateTimeFormatter.ofPattern("HH:mm:ss");

                // start_time and end_time are parsed as UTC timestamps with milliseconds and a
                // literal Z. sdf3 then formats them in the device's default zone, so the window
                // uses local clock times.
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date2 = sdf2.parse(listMyOrder.get(position).end_time);
                String formattedDateStr2 = sdf3.format(date2);
                String end_time = formattedDateStr2;

                currentTimeStr=end_time;
                LocalTime endTime = LocalTime.parse(currentTimeStr,f1);

                // LocalTime arithmetic wraps at midnight: an end of 23:45 plus 30 minutes gives
                // 00:15.
                LocalTime endTime1 = endTime.plusMinutes(30);

                date2 = sdf2.parse(listMyOrder.get(position).start_time);
                formattedDateStr2 = sdf3.format(date2);
                String start_time = formattedDateStr2;

                currentTimeStr=start_time;
                LocalTime startTime = LocalTime.parse(currentTimeStr,f1);

                // The same wrap applies here: a start of 00:10 minus 30 minutes gives 23:40.
                LocalTime startTime1 = startTime.minusMinutes(30);

                Log.e("updated time-->",startTime+"--"+startTime1+","+endTime+"--"+endTime1);

                // Start is only offered on the puja date, from 30 minutes before start until 30 minutes after end
                if (currentDateStr.equals(formattedDateStr1))
                {
                    // endTime1 is before endTime only when the window wrapped past midnight, and
                    // then the upper bound counts as met. Example: with an end of 11:00, the limit
                    // is 11:30, so at 11:20 the check passes and at 11:40 Start is hidden.
                    if (endTime1.isBefore(endTime) || currentTimeSSSS.isBefore(endTime1))
                    {
                        // This is the same wrap test for the lower bound, and the check is strict.
                        // Example: with a start of 10:00, the window opens at 09:30, so Start
                        // shows at 09:45 but stays hidden at exactly 09:30:00.
                        if (startTime1.isAfter(startTime) || currentTimeSSSS.isAfter(startTime1))
                        {
                            holder.btn_start.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            holder.btn_start.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        holder.btn_start.setVisibility(View.GONE);
                    }
                }
                else
                {
                    holder.btn_start.setVisibility(View.GONE);
                }

            }
            catch (ParseException e) {
                // A parse failure is only printed, so btn_start keeps the VISIBLE state set before
                // the try.
                e.printStackTrace();
            }

        }

        // When the signed-in user's id and type both equal the order's user_id and user_type, the
        // row shows the pandit appointment data. Otherwise it shows the order's own full_name,
        // location and mobile_no with the yajaman profile image. Integer.parseInt throws
        // NumberFormatException if either field is not numeric.
        if (globals.getUserDetails().getmUserId()==Integer.parseInt(listMyOrder.get(position).user_id)
                && globals.getUserDetails().getmUserType() == Integer.parseInt(listMyOrder.get(position).user_type))
        {

            holder.txt_pandit_name.setText(Globals.wordCapitalize(listMyOrder.get(position).panditiji_appointment_data.first_name+" "+listMyOrder.get(position).panditiji_appointment_data.last_name));

            holder.txt_address.setText(listMyOrder.get(position).panditiji_appointment_data.address);

            // The mobile number comes from the first panditji entry, with "-" when the list is
            // empty.
            if (!listMyOrder.get(position).panditiji_appointment_data.panditji_data.isEmpty())
            {
                holder.txt_mobile_no.setText(listMyOrder.get(position).panditiji_appointment_data.panditji_data.get(0).mobile_no);
            }
            else
            {
                holder.txt_mobile_no.setText("-");
            }

            // Glide shows the placeholder while loading and the same drawable on failure;
            // centerCrop fills the rounded image frame.
            Glide.with(context)
                    .load(listMyOrder.get(position).panditiji_appointment_data.profile_logo)
                    .placeholder(R.drawable.ic_pandit_place_holder)
                    .error(R.drawable.ic_pandit_place_holder)
                    .centerCrop()
                    .into(holder.iv_pandit);
        }
        else
        {

            holder.txt_pandit_name.setText(Globals.wordCapitalize(listMyOrder.get(position).full_name));

            holder.txt_address.setText(listMyOrder.get(position).location);

            holder.txt_mobile_no.setText(listMyOrder.get(position).mobile_no);

            Glide.with(context)
                    .load(listMyOrder.get(position).yajaman_appointment_data.profile_logo)
                    .placeholder(R.drawable.ic_dummy_user_profile)
                    .error(R.drawable.ic_dummy_user_profile)
                    .centerCrop()
                    .into(holder.iv_pandit);
        }

        // The handler passes the position captured at bind time and reads that position's item
        // from the list at tap time.
        holder.btn_finish.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onFinishClick(position,listMyOrder.get(position));
            }
        });

        holder.btn_start.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onStartClick(position,listMyOrder.get(position));
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Depends on doRefresh having set listMyOrder before the RecyclerView asks for a count.
        return listMyOrder.size();
    }

    /**
     * Receives row button taps; each callback gets the adapter position and the order at that
     * position.
     */
    public interface OnRecyclerviewClickListener
    {
        void onFinishClick(int position,MyOrdersModel.Data data);
        void onStartClick(int position,MyOrdersModel.Data data);
    }

    /**
     * A non-static inner holder: ButterKnife.bind fills each annotated field by its view id when
     * the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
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

        public MyViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
