/*
 * Shows notifications in a RecyclerView, each row with title, body, a reformatted day, month-year
 * and time, an optional row of action buttons, and a tap that opens an order, history or live
 * screen. doRefresh supplies the list and registerListener the callback that receives accept,
 * reject, finish, review, delete and checkbox taps with the row position and its item. Which
 * action buttons appear depends on the notification date, its type, the appointment status and the
 * signed-in user read from Globals. Taps on live-stream notifications write the channel and token
 * into the shared EngineConfig before starting LiveActivity.
 */
package com.developer.findpanditji.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.appointment.pandit.MyOrderActivity;
import com.developer.findpanditji.appointment.pandit.OrderHistoryActivity;
import com.developer.findpanditji.appointment.yajman.YajmanOrderActivity;
import com.developer.findpanditji.appointment.yajman.YajmanOrderHistoryActivity;
import com.developer.findpanditji.livestreaming.LiveActivity;
import com.developer.findpanditji.livestreaming.rtc.EngineConfig;
import com.developer.findpanditji.models.NotificationModel;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Kept by reference from doRefresh, not copied; it is null until doRefresh runs, and
     * getItemCount and every bind read it directly.
     */
    private ArrayList<NotificationModel.Data> listNotification;
    final Context context;
    /**
     * Set by registerListener; every button and checkbox tap calls it, so it must be registered
     * before the user can tap a row.
     */
    OnRecyclerviewClickListener listener;
    Globals globals;
    /**
     * Shared engine settings; tapping a type 24 notification overwrites its channel name and temp
     * token.
     */
    EngineConfig config;


   public NotificationAdapter(Context context, Globals globals, EngineConfig config) {
        this.context =context;
        this.globals = globals;
        this.config = config;
    }


    /**
     * Replaces the whole list and redraws every row; since the same list object is kept, later
     * changes made by the caller show on the next bind even without another call.
     */
    public void doRefresh(ArrayList<NotificationModel.Data> listNotification) {
        this.listNotification = listNotification;
        notifyDataSetChanged();
    }

    public void registerListener(OnRecyclerviewClickListener listener){
        this.listener = listener;
    }


    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself; the
        // parent only supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification,parent,false);
        ViewHolder holder = new NotificationAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final NotificationAdapter.ViewHolder holder, final int i) {

        holder.txt_title.setText(listNotification.get(i).title);
        holder.txt_body.setText(listNotification.get(i).body);

        String outputPattern = "yyy-MM-dd";
        // createdAt is reduced to a date-only string and a time-only string, which are parsed back
        // below so the day, the month-year and a 12-hour time can be formatted separately.
        String date = DateTimeUtil.getFormattedDate2(listNotification.get(i).createdAt,outputPattern);

        String outputPattern1 = "HH:mm:ss";
        String time = DateTimeUtil.getFormattedDate2(listNotification.get(i).createdAt,outputPattern1);

        // These parsers use the same patterns as the strings built above; if the patterns differ,
        // parse throws ParseException and the catch below is taken.
        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd");

        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
        Date convertedDate1 = null;
        Date convertedDate = null;
        try {
            convertedDate = sdf.parse(date);
            convertedDate1 = sdf1.parse(time);
            SimpleDateFormat sdfnewformat = new SimpleDateFormat("dd");

            SimpleDateFormat sdfnewformat2 = new SimpleDateFormat("MMM yyyy");
            SimpleDateFormat sdfnewformat3 = new SimpleDateFormat("hh:mm a");

            String finalDateString = sdfnewformat.format(convertedDate);
            String finalDateString2 = sdfnewformat2.format(convertedDate);
            // Example: a time string of 14:05:00 is shown as 02:05 PM, while the date gives the
            // two-digit day of month for tv_date and the abbreviated month plus year for tv_month.
            String finalDateString3 = sdfnewformat3.format(convertedDate1);

            holder.tv_date.setText(finalDateString);
            holder.tv_month.setText(finalDateString2);
            holder.txt_time.setText(finalDateString3);


            // Today's date at midnight, in the device's default time zone.
            Date get_date = sdf.parse(sdf.format(new Date()));

            // Action buttons are only offered when the notification's date is not before today's date
            if (convertedDate.before(get_date)) {
                // Rows dated before today never show action buttons.
                holder.li_btn.setVisibility(View.GONE);
            } else {
                // The row is hidden first so a recycled holder never keeps buttons from an earlier
                // item; every case below that shows it also sets all four buttons, so no stale
                // button state survives.
                holder.li_btn.setVisibility(View.GONE);

                // Rows without appointment details keep the button row hidden.
                if (listNotification.get(i).appointment_details != null) {
                    // Matches the signed-in user against the appointment's user_id, which is a
                    // string and must parse as an integer; a NumberFormatException is not caught
                    // by the ParseException handler.
                    if (globals.getUserDetails().getmUserId() == Integer.parseInt(listNotification.get(i).appointment_details.user_id)) {
                        // For the matching user, type 17 with status 4 shows only Finish and type
                        // 18 with status 5 shows only Review; any other status leaves the row
                        // hidden.
                        if (listNotification.get(i).notification_type == 17) {
                            if (listNotification.get(i).appointment_details.status == 4) {
                                holder.li_btn.setVisibility(View.VISIBLE);

                                holder.btn_accept.setVisibility(View.GONE);
                                holder.btn_reject.setVisibility(View.GONE);
                                holder.btn_review.setVisibility(View.GONE);
                                holder.btn_finish.setVisibility(View.VISIBLE);
                            }
                        } else if (listNotification.get(i).notification_type == 18) {
                            if (listNotification.get(i).appointment_details.status == 5) {

                                Log.e("value==>",listNotification.get(i).body+","+listNotification.get(i).notification_type+","+listNotification.get(i).appointment_details.status+","+i);
                                holder.li_btn.setVisibility(View.VISIBLE);

                                holder.btn_accept.setVisibility(View.GONE);
                                holder.btn_reject.setVisibility(View.GONE);
                                holder.btn_finish.setVisibility(View.GONE);
                                holder.btn_review.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.li_btn.setVisibility(View.GONE);
                        }
                    } else if (globals.getUserDetails().getmUserType() == 1 && listNotification.get(i).notification_type == 6) {
                        if (listNotification.get(i).appointment_details.status == 1) {
                            holder.li_btn.setVisibility(View.VISIBLE);

                            holder.btn_accept.setVisibility(View.VISIBLE);
                            holder.btn_reject.setVisibility(View.VISIBLE);
                            holder.btn_review.setVisibility(View.GONE);
                            holder.btn_finish.setVisibility(View.GONE);
                        }
                    } else if (listNotification.get(i).notification_type == 17) {
                        if (listNotification.get(i).appointment_details.status == 4) {
                            holder.li_btn.setVisibility(View.VISIBLE);

                            holder.btn_accept.setVisibility(View.GONE);
                            holder.btn_reject.setVisibility(View.GONE);
                            holder.btn_review.setVisibility(View.GONE);
                            holder.btn_finish.setVisibility(View.VISIBLE);
                        }
                    } else if (listNotification.get(i).notification_type == 18) {
                        if (listNotification.get(i).appointment_details.status == 5) {
                            holder.li_btn.setVisibility(View.VISIBLE);

                            holder.btn_accept.setVisibility(View.GONE);
                            holder.btn_reject.setVisibility(View.GONE);
                            holder.btn_finish.setVisibility(View.GONE);
                            holder.btn_review.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.li_btn.setVisibility(View.GONE);
                    }
                }
            }

        } catch (ParseException e) {
            // On a parse failure the day, month and time texts keep what the holder showed before,
            // and the button row keeps its earlier visibility.
            e.printStackTrace();
        }

        // Each handler captures the position i of this bind and reads the item at that index when
        // tapped, so it relies on the list not having shifted since the row was last bound.
        holder.btn_accept.setOnClickListener(v -> {
            listener.onAcceptClick(i,listNotification.get(i));
        });

        holder.btn_reject.setOnClickListener(v -> {
            listener.onRejectClick(i,listNotification.get(i));
        });

        holder.btn_finish.setOnClickListener(v -> {
            listener.onFinishClick(i,listNotification.get(i));
        });

        holder.btn_review.setOnClickListener(v -> {
            listener.onReviewClick(i,listNotification.get(i));
        });

        // The delete icon's handler is set on every bind, independent of the date and type checks
        // above.
        holder.iv_delete.setOnClickListener(v -> {
            listener.onDeleteClick(i,listNotification.get(i));
        });



        // Types 6 through 12 show the view icon; both branches set its visibility, so recycled
        // rows are always reset.
        switch (listNotification.get(i).notification_type){
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                holder.iv_view.setVisibility(View.VISIBLE);
                break;
            default:
                holder.iv_view.setVisibility(View.GONE);
        }
        // The user type is read once per bind and captured, so a tap uses the value as of the last
        // bind.
        int getmUserType = globals.getUserDetails().getmUserType();
        holder.itemView.setOnClickListener(v -> {
        // User type 1 opens MyOrderActivity or OrderHistoryActivity; MyOrderActivity gets FROM set
        // to EventCalender and a POS of 0 for types 6 and 9, 1 for type 8 and 2 for type 10, while
        // types 7, 11 and 12 open OrderHistoryActivity.
        if (getmUserType == 1) {
            if (listNotification.get(i).notification_type==7){
                context.startActivity(new Intent(context, OrderHistoryActivity.class));
            }else if(listNotification.get(i).notification_type==8){
                Intent intent = new Intent(context, MyOrderActivity.class);
                intent.putExtra("FROM","EventCalender");
                intent.putExtra("POS",1);
                context.startActivity(intent);
            }else if(listNotification.get(i).notification_type==9){
                Intent intent = new Intent(context, MyOrderActivity.class);
                intent.putExtra("FROM","EventCalender");
                intent.putExtra("POS",0);
                context.startActivity(intent);
            }else if(listNotification.get(i).notification_type==10){
                Intent intent = new Intent(context, MyOrderActivity.class);
                intent.putExtra("FROM","EventCalender");
                intent.putExtra("POS",2);
                context.startActivity(intent);
            }else if(listNotification.get(i).notification_type == 6){
                Intent intent = new Intent(context, MyOrderActivity.class);
                intent.putExtra("FROM","EventCalender");
                intent.putExtra("POS",0);
                context.startActivity(intent);
            }else if (listNotification.get(i).notification_type == 11){
                context.startActivity(new Intent(context, OrderHistoryActivity.class));
            }else if (listNotification.get(i).notification_type == 12){
                context.startActivity(new Intent(context, OrderHistoryActivity.class));
            }else if (listNotification.get(i).notification_type == 24){

                // Type 24 needs live_streaming to be non-null; the channel and token are written
                // into the shared config before LiveActivity starts with key_client_role 2.
                config.setChannelName(listNotification.get(i).live_streaming.channel_id);
                config.setTemp_token(listNotification.get(i).live_streaming.temp_token);
                Intent intent = new Intent(context, LiveActivity.class);
                intent.putExtra("key_client_role", 2);
                context.startActivity(intent);
            }
        }else if(getmUserType == 3 || getmUserType == 2){
            if (listNotification.get(i).notification_type==7){
                context.startActivity(new Intent(context, YajmanOrderHistoryActivity.class));
            }else if(listNotification.get(i).notification_type==8){
                Intent intent = new Intent(context, YajmanOrderActivity.class);
                intent.putExtra("FROM","EventCalender");
                intent.putExtra("POS",0);
                context.startActivity(intent);
            }else if(listNotification.get(i).notification_type==9){
                Intent intent = new Intent(context, YajmanOrderActivity.class);
                intent.putExtra("FROM","EventCalender");
                intent.putExtra("POS",0);
                context.startActivity(intent);
            }else if(listNotification.get(i).notification_type==10){
                Intent intent = new Intent(context, YajmanOrderActivity.class);
                intent.putExtra("FROM","EventCalender");
                intent.putExtra("POS",1);
                context.startActivity(intent);
            }else if(listNotification.get(i).notification_type == 6){
                Intent intent = new Intent(context, YajmanOrderActivity.class);
                intent.putExtra("FROM","EventCalender");
                intent.putExtra("POS",0);
                context.startActivity(intent);
            }else if (listNotification.get(i).notification_type == 11){
                context.startActivity(new Intent(context, YajmanOrderHistoryActivity.class));
            }else if (listNotification.get(i).notification_type == 12){
                context.startActivity(new Intent(context, YajmanOrderHistoryActivity.class));
            }else if (listNotification.get(i).notification_type == 24){
                config.setChannelName(listNotification.get(i).live_streaming.channel_id);
                config.setTemp_token(listNotification.get(i).live_streaming.temp_token);
                Intent intent = new Intent(context, LiveActivity.class);
                intent.putExtra("key_client_role", 2);
                context.startActivity(intent);
            }
        }
    });
        // The checkbox itself is passed so the listener can read its checked state along with the
        // item.
        holder.cb_remove_notification.setOnClickListener(v -> {
            listener.onCheckClick(i,listNotification.get(i),holder.cb_remove_notification);
        });
    }

    @Override
    public int getItemCount() {
        // Requires doRefresh to have run first, since the list is null until then.
        return listNotification.size();
    }

    /**
     * Fields are package-visible so the companion binding class can assign and clear them;
     * ButterKnife.bind fills all of them in the constructor, before any bind call reads them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        AppCompatTextView tv_date;
        @BindView(R.id.tv_month)
        AppCompatTextView tv_month;
        @BindView(R.id.txt_title)
        AppCompatTextView txt_title;
        @BindView(R.id.txt_body)
        AppCompatTextView txt_body;
        @BindView(R.id.txt_time)
        AppCompatTextView txt_time;
        @BindView(R.id.li_btn)
        LinearLayoutCompat li_btn;
        @BindView(R.id.btn_accept)
        LinearLayoutCompat btn_accept;
        @BindView(R.id.btn_reject)
        LinearLayoutCompat btn_reject;
        @BindView(R.id.btn_finish)
        LinearLayoutCompat btn_finish;
        @BindView(R.id.btn_review)
        LinearLayoutCompat btn_review;
        @BindView(R.id.iv_view)
        AppCompatImageView iv_view;
        @BindView(R.id.iv_delete)
        AppCompatImageView iv_delete;
        @BindView(R.id.cb_remove_notification)
        AppCompatCheckBox cb_remove_notification;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each callback receives the position from the last bind and the item at that position;
     * onCheckClick also receives the tapped checkbox.
     */
    public interface OnRecyclerviewClickListener {
        void onAcceptClick(int position, NotificationModel.Data listNotification);
        void onRejectClick(int position, NotificationModel.Data listNotification);
        void onFinishClick(int position, NotificationModel.Data listNotification);
        void onReviewClick(int position, NotificationModel.Data listNotification);
        void onDeleteClick(int pos,NotificationModel.Data data);
        void onCheckClick(int pos,NotificationModel.Data data, AppCompatCheckBox checkBox);
    }
}
