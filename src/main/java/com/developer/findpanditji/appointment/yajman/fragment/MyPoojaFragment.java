/*
 * Shows the signed-in user's booked pujas with status 1 or 2 in a pull-to-refresh list, and lets
 * the user cancel one or start a video call for it. Orders load on every resume and on each
 * refresh through CommonPresenter, which reports back through the MyOrder callbacks. Cancelling
 * reports through the CommonView callbacks, and starting a call reports through the
 * AudioCallStartView callbacks. The list field is the shared state: the order callback rebuilds it
 * and setAdapter pushes it into the adapter. Starting a call runs in this order: a time-window
 * check, a confirm dialog, runtime permissions, a server request, then a notification and the call
 * screen.
 */
package com.developer.findpanditji.appointment.yajman.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.appointment.yajman.adapter.MyPoojaAdapter;
import com.developer.findpanditji.call.VideoCallActivity;
import com.developer.findpanditji.models.AudioCallModel;
import com.developer.findpanditji.models.MyOrdersModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.MyOrder;
import com.developer.findpanditji.mvp.audio.AudioCallStartView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the adapter's click listener, so each row's buttons call onStartClick and
 * onCancelClick here.
 */
public class MyPoojaFragment extends Fragment implements MyOrder, CommonView, OnRefreshListener,
        AudioCallStartView, MyPoojaAdapter
                .OnRecyclerviewClickListener {
    /**
     * True while a pull-to-refresh load runs. It suppresses the blocking progress dialog and is
     * cleared in onMyOrderHideProgress.
     */
    boolean IsRefreshLoadMore = false;
    MyPoojaAdapter myOrderAdapter;
    /**
     * Read once from the app's user details in onViewCreated and reused for every order request.
     */
    int userid, usertype;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    Bundle bundle;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    @BindView(R.id.textViewMessage)
    AppCompatTextView textViewMessage;
    Globals globals;
    /**
     * Holds only the orders kept by the status filter in onMyOrderSuccess. The same instance is
     * handed to the adapter on each refresh.
     */
    ArrayList<MyOrdersModel.Data> listMyOrder = new ArrayList<>();
    /**
     * Kept as a field so showMessageDialog can tell whether a message is already on screen.
     */
    Dialog messageDialog;
    /**
     * Obtained in onViewCreated. createCallNotification uses it to create the channel and post the
     * notification.
     */
    private NotificationManager notificationManager;

    public static MyPoojaFragment getInstance() {
        return new MyPoojaFragment();
    }

    /**
     * Runtime permissions requested together before a video call. The call request is sent only
     * after all of them are granted.
     */
    private static final String[] REQUESTED_PERMISSIONS = {Manifest.permission.CAMERA, Manifest
            .permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,};

    FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The application object is cast to Globals, so the app's Application class must be
        // Globals or this line throws.
        globals = (Globals) getActivity().getApplicationContext();
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        userid = globals.getUserDetails().getmUserId();
        usertype = globals.getUserDetails().getmUserType();

        // Pull-to-refresh is on and load-more is off, so each refresh reloads the whole list and
        // never pages.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        textViewMessage.setText(R.string.not_have_pending_accepted_puja);

        notificationManager = (NotificationManager) getActivity().getSystemService(Context
                .NOTIFICATION_SERVICE);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, including a return from the call screen or from any other
        // activity.
        GetMyOrder(userid, usertype);
        super.onResume();
    }

    private void GetMyOrder(int user_id, int user_type) {
        // A new presenter is built per request. The cast selects the MyOrder callback set from the
        // several interfaces this fragment implements.
        CommonPresenter commonPresenter = new CommonPresenter(getActivity(), globals, (MyOrder) this);
        commonPresenter.GetYajmanOrder(user_id, user_type);
    }

    private void setAdapter() {
        // The true branch of this check shows the list. Otherwise the empty-state view replaces
        // the list.
        if (Globals.CheckArrayListIsEmpty(listMyOrder)) {
            div_no_data.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
            // The adapter is created and wired to this fragment's click listener only once, then
            // reused with fresh data.
            if (myOrderAdapter == null) {
                myOrderAdapter = new MyPoojaAdapter(getActivity());
                myOrderAdapter.registerListener(this);
            }
            myOrderAdapter.doRefresh(listMyOrder);
            // The layout manager and adapter are attached only on the first call, so later
            // refreshes keep the existing setup.
            if (rv_list.getAdapter() == null) {
                rv_list.setHasFixedSize(false);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                rv_list.setLayoutManager(mLayoutManager);
                rv_list.setAdapter(myOrderAdapter);
            }
        } else {
            div_no_data.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMyOrderShowProgress() {
        // Pull-to-refresh has its own spinner, so the blocking dialog is skipped during a refresh.
        // The flag is set back to false when the load finishes.
        if (!IsRefreshLoadMore) {
            Globals.ShowHideProgressDialog(getActivity(), true);
        }
    }

    @Override
    public void onMyOrderHideProgress() {
        // Clearing the flag here means the next ordinary load shows the blocking dialog again.
        IsRefreshLoadMore = false;
        Globals.ShowHideProgressDialog(getActivity(), false);
    }

    @Override
    public void onMyOrderSuccess(JSONObject result) {
        // The body is mapped with Gson before the res check, so the model is built even when the
        // server reports no data.
        MyOrdersModel myOrdersModel = new Gson().fromJson(result.toString(), MyOrdersModel.class);
        try {
            // Only res "1" counts as success. Any other value shows the empty-state view and
            // leaves the stored list as it is.
            if (result.getString("res").equals("1")) {
                div_no_data.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                // The list is rebuilt from scratch. For example, orders with status 1, 3 and 2
                // keep the first and the third, and every other status is dropped.
                listMyOrder.clear();
                for (int i = 0; i < myOrdersModel.data.size(); i++) {
                    if (myOrdersModel.data.get(i).status == 1 || myOrdersModel.data.get(i).status == 2) {
                        listMyOrder.add(myOrdersModel.data.get(i));
                    }
                }
                setAdapter();
            } else {
                div_no_data.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stops the refresh spinner after a success and also after a JSON error in the block
        // above.
        globals.DismissLoadMore(mSmartRefreshLayout);
    }

    @Override
    public void onMyOrderFailure(ANError e) {
        // The spinner is stopped first so it does not keep running behind the error dialog.
        globals.DismissLoadMore(mSmartRefreshLayout);
        // An invalid-token error sends a registered user to sign in again through the
        // session-expired dialog. Guests and all other errors get the generic API error message.
        if (e.getErrorCode() == AppConstants.InvalidToken) {
            if (globals.getGuestUser() == false) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else {
                Globals.ApiErrorMessage(getActivity());
            }
        } else {
            Globals.ApiErrorMessage(getActivity());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Set before the request so that onMyOrderShowProgress skips the blocking dialog.
        IsRefreshLoadMore = true;
        // Empties both the list and the adapter so stale rows disappear while the reload runs.
        listMyOrder.clear();
        if (myOrderAdapter != null) {
            myOrderAdapter.doRefresh(listMyOrder);
        }
        GetMyOrder(userid, usertype);
    }

    /**
     * Allows a call only on the appointment's date, and only from 30 minutes before its start time
     * until 30 minutes after its end time, judged by the current clock time.
     */
    @Override
    public void onStartClick(int position, MyOrdersModel.Data data) {
        String dateTime = data.date_time;
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00"));
        SimpleDateFormat sdfeInputFormatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The appointment date is reduced to yyyy-MM-dd, then reformatted as dd/MM/yyyy for
            // comparison with today's date string.
            Date dateGet2 = sdfeInputFormatter.parse(DateTimeUtil.getFormattedDate2(dateTime
                    , "yyyy-MM-dd"));
            String selectedDate = new SimpleDateFormat("dd/MM/yyyy").format(dateGet2);

            // Today's date string and the current time string come from the same instant, so the
            // date check and the time check agree.
            Date time = calendar.getTime();
            String currentDate = new SimpleDateFormat("dd/MM/yyy").format(time);

            DateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");
            String selectedTime = timeFormatter.format(time);

            // Start and end times arrive as UTC timestamps. sdf1 has no time zone set, so it
            // renders them as wall-clock times in the device's default zone.
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" +
                    ".SSS'Z'");
            inputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
            String fromDate = sdf1.format(inputFormatter.parse(data.start_time));
            String toDate = sdf1.format(inputFormatter.parse(data.end_time));

            DateTimeFormatter format = DateTimeFormatter.ofPattern("HH:mm:ss");
            DateTimeFormatter dft2 = DateTimeFormatter.ofPattern("HH:mm:ss");

            // Window example: start 10:00 and end 11:00 give time2 09:30 and time4 11:30. At 09:45
            // both bounds pass and the confirm dialog opens; at 11:45 the message dialog appears.
            LocalTime time1 = LocalTime.parse(fromDate, format);
            LocalTime time3 = LocalTime.parse(toDate, dft2);
            LocalTime time4 = time3.plusMinutes(30);
            LocalTime time2 = time1.minusMinutes(30);
            Log.e("updated time-->", time1 + "--" + time2 + "," + time3 + "--" + time4);

            LocalTime currentTV = LocalTime.parse(selectedTime, format);
            if (currentDate.equals(selectedDate)) {

                // The second test in each bound covers a wrap past midnight. End 23:45 gives time4
                // 00:15, which is before time3, so the upper bound always passes. Start 00:10
                // gives time2 23:40, which is after time1, so the lower bound always passes.
                if ((currentTV.isBefore(time4) || time4.isBefore(time3)) && (currentTV.isAfter(time2) || time2.isAfter(time1))) {
                    showConfirmDialog(data);
                } else {
                    showMessageDialog(getString(R.string.can_not_call));
                }

            } else {
                // Any other day, past or future, gets the same cannot-call message.
                showMessageDialog(getString(R.string.can_not_call));
            }
        } catch (ParseException e) {
            // A parse failure is only logged, and the tap has no visible effect.
            e.printStackTrace();
        }

    }

    /**
     * Reuses the reject layout as a yes/no prompt with the reason field hidden. Confirming
     * dismisses the dialog and then starts the permission check.
     */
    public void showConfirmDialog(MyOrdersModel.Data myOrderData) {
        Dialog laralDialog = new Dialog(getContext());
        laralDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the user must press one of the two buttons to close it.
        laralDialog.setCancelable(false);
        laralDialog.setContentView(R.layout.dialog_reject);
        laralDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(laralDialog.getWindow()).setLayout(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CircleImageView imgDialog = (CircleImageView) laralDialog.findViewById(R.id.img_dialog);
        Glide.with(this).load(R.drawable.icon_info).into(imgDialog);

        AppCompatButton btnCancel = (AppCompatButton) laralDialog.findViewById(R.id.btn_cancel);
        btnCancel.setText(getString(R.string.NO));
        btnCancel.setOnClickListener(view -> laralDialog.dismiss());
        AppCompatTextView tvTitle = (AppCompatTextView) laralDialog.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.start_puja_msg);
        AppCompatEditText editTextReason = (AppCompatEditText) laralDialog.findViewById(R.id
                .editTextReason);
        editTextReason.setVisibility(View.GONE);
        AppCompatButton btnOK = (AppCompatButton) laralDialog.findViewById(R.id.btn_reject);
        btnOK.setText(R.string.start_it);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                laralDialog.dismiss();
                // Dismissed first so the permission prompt and progress dialog do not stack on top
                // of it.
                checkRequestForVideoCall(myOrderData);
            }
        });
        if (!laralDialog.isShowing()) {
            laralDialog.show();
        } else {
            laralDialog.hide();
        }
    }

    @Override
    public void onCancelClick(int position, MyOrdersModel.Data data) {
        showRejectDialog(data);
    }

    /**
     * Cancelling needs a non-empty reason. An empty field shows a toast and leaves the dialog
     * open.
     */
    public void showRejectDialog(MyOrdersModel.Data myOrderData) {
        Dialog laralDialog = new Dialog(getActivity());
        laralDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        laralDialog.setCancelable(false);
        laralDialog.setContentView(R.layout.dialog_reject);
        laralDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Resize mode keeps the reason field visible above the soft keyboard.
        laralDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE);
        Objects.requireNonNull(laralDialog.getWindow()).setLayout(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CircleImageView imgDialog = (CircleImageView) laralDialog.findViewById(R.id.img_dialog);
        Glide.with(getActivity()).load(R.drawable.icon_info).into(imgDialog);

        AppCompatButton btnCancel = (AppCompatButton) laralDialog.findViewById(R.id.btn_cancel);
        btnCancel.setText(getString(R.string.No));
        btnCancel.setOnClickListener(view -> laralDialog.dismiss());
        AppCompatTextView tvTitle = (AppCompatTextView) laralDialog.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.are_you_sure_you_want_to_cancel));
        AppCompatEditText editTextReason = (AppCompatEditText) laralDialog.findViewById(R.id
                .editTextReason);
        AppCompatButton btnOK = (AppCompatButton) laralDialog.findViewById(R.id.btn_reject);
        btnOK.setText(getString(R.string.Yes_cancel));
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!editTextReason.getText().toString().isEmpty()) {
                    // Sends status 6 with these arguments: the typed reason, an empty string, the
                    // user's id and type twice, the pandit's id, and 1. The reply arrives in
                    // onSuccess or onFailure through the CommonView callbacks.
                    new CommonPresenter(getActivity(), globals, (CommonView) MyPoojaFragment.this).UpdateOrderStatus(myOrderData.appointment_id, 6, editTextReason.getText().toString(), "", globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(),
                            globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), myOrderData
                                    .panditji_id, 1);
                    laralDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), R.string.reason_cancel_msg, Toast.LENGTH_LONG).show();
                }
            }
        });
        if (!laralDialog.isShowing()) {
            laralDialog.show();
        } else {
            laralDialog.hide();
        }
    }

    private void checkRequestForVideoCall(MyOrdersModel.Data myOrderData) {

        // The library prompts only for permissions not yet granted. Denial does nothing, so the
        // call simply does not start, and the go-to-settings button is turned off.
        TedPermission.with(getContext()).setPermissions(REQUESTED_PERMISSIONS).setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                doRequestForVideoCall(myOrderData);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        }).setGotoSettingButton(false).check();

    }

    private void doRequestForVideoCall(MyOrdersModel.Data myOrderData) {
        int panditji_id = myOrderData.panditji_id;
        // The cast routes this request's results to onShowStartProgress, onHideStartProgress and
        // the onAudioCallStart callbacks.
        CommonPresenter commonPresenter = new CommonPresenter(getActivity(), globals, (AudioCallStartView) this);
        // Argument order is user type, user id, 1, pandit id, then appointment id.
        commonPresenter.StartVideoCall(globals.getUserDetails().getmUserType(),
                globals.getUserDetails().getmUserId(), 1, panditji_id, myOrderData.appointment_id);
    }

    /**
     * Posts an ongoing call notification titled with the other party's name. Tapping it opens the
     * video call screen.
     */
    private void createCallNotification(final String receiverName) {
        // The id is random in the range 0 to 2999, so each call usually gets its own notification
        // rather than replacing the previous one.
        final int notificationId = new Random().nextInt(3000);

        // Notification channels exist only from Android O onward. On those versions, the
        // notification built below is posted to this channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel incomingCallChannel = new NotificationChannel
                    ("MISSED_CALL_CHANNEL", "MISSED_CALL_CHANNEL_NAME", NotificationManager
                            .IMPORTANCE_DEFAULT);
            //Configure the notification channel.
            incomingCallChannel.setDescription("MISSED_CALL_CHANNEL_DESC");
            incomingCallChannel.enableLights(true);
            // Sound is off for this channel, while lights and vibration are on.
            incomingCallChannel.setSound(null, null);
            incomingCallChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            incomingCallChannel.setLightColor(Color.RED);
            incomingCallChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(incomingCallChannel);
            }
        }

        Intent fullScreenIntent = new Intent(getActivity(), VideoCallActivity
                .class);
        // SINGLE_TOP reuses the call screen if it is already on top, instead of stacking a second
        // copy.
        fullScreenIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Tells the call screen that it was opened from this notification.
        fullScreenIntent.putExtra(AppConstants.FROM_ACCEPT_NOTIFICATION, true);

        // Request code 0 with FLAG_UPDATE_CURRENT means each new notification replaces the extras
        // of the same pending intent.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(getActivity(), 0,
                fullScreenIntent, PendingIntent
                        .FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getActivity(),
                "MISSED_CALL_CHANNEL")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(fullScreenPendingIntent)
                .setContentTitle(receiverName)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContentText(getString(R.string.on_going_video_call))
                .setOngoing(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // FLAG_AUTO_CANCEL is added to the built notification so that a tap removes it.
        Notification incomingCallNotification = notificationBuilder.getNotification();
        incomingCallNotification.flags |= Notification.FLAG_AUTO_CANCEL;

//Display the notification.
        notificationManager.notify(notificationId, incomingCallNotification);
    }

    private void showMessageDialog(String st_message) {

        // Only one message dialog shows at a time. A call made while one is already open is
        // ignored.
        if (messageDialog != null && messageDialog.isShowing()) {
            return;
        }
        messageDialog = new Dialog(getActivity());
        messageDialog.setContentView(R.layout.message_dialog);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);

        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window window = messageDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tv_messsage = messageDialog.findViewById(R.id.tv_messsage);
        AppCompatButton btn_confirm_request = messageDialog.findViewById(R.id.btn_confirm_request);
        AppCompatButton btn_cancel = messageDialog.findViewById(R.id.btn_cancel);

        tv_messsage.setText(st_message);

        // The confirm button and the cancel button both only dismiss the dialog.
        btn_confirm_request.setOnClickListener(v -> {

            if (messageDialog != null && messageDialog.isShowing()) messageDialog.dismiss();


        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
            }
        });

        messageDialog.show();

    }

    /**
     * Progress handling for the cancel request, using the same shared dialog as the order load.
     */
    @Override
    public void onShowProgress() {
        Globals.ShowHideProgressDialog(getActivity(), true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(getContext(), false);
    }

    /**
     * Handles the cancel reply. On res "1" it confirms with a toast and reloads the orders;
     * otherwise it shows the server's message.
     */
    @Override
    public void onSuccess(JSONObject object) {

        try {
            if (object.getString("res").equals("1")) {

                Toast.makeText(getActivity(), R.string.cancel_msg, Toast.LENGTH_LONG).show();
                GetMyOrder(userid, usertype);
            } else {
                Globals.showToast(getActivity(), object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ANError anError) {
        // Same session handling as onMyOrderFailure, applied here to the cancel request.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (globals.getGuestUser() == false) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else {
                Globals.ApiErrorMessage(getActivity());
            }
        } else {
            Globals.ApiErrorMessage(getActivity());
        }

    }

    @Override
    public void onShowStartProgress() {
        Globals.ShowHideProgressDialog(getActivity(), true);
    }

    @Override
    public void onHideStartProgress() {
        Globals.ShowHideProgressDialog(getActivity(), false);

    }

    /**
     * On res "1", posts the call notification, opens the call screen with the channel and both
     * parties' details, and logs an analytics event. Any other res only hides the progress dialog.
     */
    @Override
    public void onAudioCallStartSuccess(JSONObject result) {
        Globals.ShowHideProgressDialog(getActivity(), false);
        AudioCallModel audioCallModel = new Gson().fromJson(result.toString(), AudioCallModel.class);
        if (audioCallModel.res.equals("1")) {
            createCallNotification(audioCallModel.data.first_name + " " +
                    audioCallModel.data.last_name);


            Intent intent = new Intent(getContext(), VideoCallActivity.class);
            intent.putExtra("ChannelId", audioCallModel.data.channel_id);
            intent.putExtra("ProfileImage", audioCallModel.data.profile_logo);
            intent.putExtra("Name", audioCallModel.data.first_name + " " + audioCallModel.data
                    .last_name);
            intent.putExtra("NotificationsId", audioCallModel.data.notification_type);
            intent.putExtra("Sender_ID", audioCallModel.data.sender_id);
            intent.putExtra("Sender_Type", audioCallModel.data.sender_type);
            intent.putExtra("Receiver_ID", audioCallModel.data.receiver_id);
            intent.putExtra("AppointmentId", audioCallModel.data.appointment_id);
            intent.putExtra("Receiver_Type", audioCallModel.data.receiver_type);

            // The call screen is started with request code 311.
            startActivityForResult(intent, 311);

            // The analytics bundle is stored in the field and rebuilt on every successful call
            // start.
            bundle = new Bundle();
            bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
            bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
            bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
            bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
            bundle.putString("appointment_id", String.valueOf(audioCallModel.data.appointment_id));
            firebaseAnalytics.logEvent("Video_Call_accepted", bundle);

        }
    }

    @Override
    public void onAudioCallStartFailure(ANError anError) {
        Globals.ShowHideProgressDialog(getActivity(), false);
        // The error body and code are logged first, then the same session handling used for the
        // other requests runs.
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (globals.getGuestUser() == false) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else {
                Globals.ApiErrorMessage(getActivity());
            }
        } else {
            Globals.ApiErrorMessage(getActivity());
        }
    }

}
