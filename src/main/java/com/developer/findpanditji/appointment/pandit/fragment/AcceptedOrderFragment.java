/*
 * Shows a refreshable list of accepted appointments and lets the user start or cancel each one.
 * Orders are fetched through CommonPresenter on every resume, on every pull-to-refresh and after
 * every successful status update, and the MyOrder callbacks fill listMyOrder and the adapter. An
 * adapter start click goes to onStartClick. It checks that the order is for today and inside a
 * half-hour window around its slot, then either asks for an OTP and sends status 4, or asks for
 * permissions and starts a video call. Cancelling sends status 6 with a typed reason, and
 * lastRequestedStatus records which update is in flight so the shared onSuccess can react to it.
 */
package com.developer.findpanditji.appointment.pandit.fragment;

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
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.developer.findpanditji.appointment.pandit.adapter.AcceptedOrderAdapter;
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
import com.mukesh.OtpView;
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

public class AcceptedOrderFragment extends Fragment implements MyOrder
        , CommonView, OnRefreshListener, AudioCallStartView, AcceptedOrderAdapter.OnRecyclerviewClickListener {
    /**
     * Application object cast in onViewCreated; supplies the logged-in user's details and the
     * shared UI helpers used by the callbacks below.
     */
    Globals globals;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Current user's id and type, read once in onViewCreated and passed to every order fetch.
     */
    int userid, usertype;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * True while a pull-to-refresh is running so the modal progress dialog is skipped;
     * onMyOrderHideProgress sets it back to false.
     */
    boolean IsRefreshLoadMore = false;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    AcceptedOrderAdapter acceptedOrderAdapter;
    @BindView(R.id.textViewMessage)
    AppCompatTextView textViewMessage;
    /**
     * Analytics parameters, rebuilt in onCancelClick and in onAudioCallStartSuccess; only the
     * latter passes it to logEvent.
     */
    Bundle bundle;
    /**
     * All three must be granted in checkRequestForVideoCall before a call is requested from the
     * server.
     */
    private static final String[] REQUESTED_PERMISSIONS =
            {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO};
    private NotificationManager notificationManager;
    /**
     * Backing list handed to the adapter; replaced by each non-empty fetch result and cleared at
     * the start of a refresh.
     */
    ArrayList<MyOrdersModel.Data> listMyOrder = new ArrayList<>();
    /**
     * Kept as a field so showMessageDialog can tell whether a message is already on screen.
     */
    Dialog messageDialog;
    /**
     * Status sent by the latest UpdateOrderStatus call (4 after a matching OTP, 6 for a cancel);
     * onSuccess reads it to decide whether to show the cancel toast.
     */
    int lastRequestedStatus;

    public static AcceptedOrderFragment getInstance() {
        return new AcceptedOrderFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_accepted_list, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before any bound view is touched below, or the @BindView fields are
        // still null.
        ButterKnife.bind(this, view);
        // These fields are set here because onResume, which runs after this method, uses userid
        // and usertype for the first fetch.
        globals = (Globals) getActivity().getApplicationContext();
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        userid = globals.getUserDetails().getmUserId();
        usertype = globals.getUserDetails().getmUserType();
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is used; the whole list comes in one request, so load-more stays
        // off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        textViewMessage.setText(R.string.not_have_accepted_appointment);
    }

    /**
     * Loads the orders with the given appointment status
     */
    private void GetMyOrder(int Id, int UserType, int AppointmentStatus) {
        // A new presenter is built per call, with the fragment cast to MyOrder so results arrive
        // in the onMyOrder callbacks rather than the CommonView ones.
        CommonPresenter commonPresenter = new CommonPresenter(getActivity(), globals, (MyOrder) this);
        commonPresenter.GetMyOrder(Id, UserType, AppointmentStatus);
    }

    /**
     * Creates the adapter and registers this fragment as its click listener only once, then pushes
     * listMyOrder into it; the layout manager and adapter are attached to the RecyclerView only
     * the first time, so later calls just refresh the rows.
     */
    private void setAdapter() {

        if (listMyOrder != null) {
            if (acceptedOrderAdapter == null) {
                acceptedOrderAdapter = new AcceptedOrderAdapter(getActivity());
                acceptedOrderAdapter.registerListener(this);
            }
            acceptedOrderAdapter.doRefresh(listMyOrder, globals);
            if (rv_list.getAdapter() == null) {
                rv_list.setHasFixedSize(false);
                rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_list.setAdapter(acceptedOrderAdapter);
            }
        }
    }

    @Override
    public void onMyOrderShowProgress() {
        // During pull-to-refresh the refresh header already shows progress, so the modal dialog is
        // not opened.
        if (!IsRefreshLoadMore) {
            Globals.ShowHideProgressDialog(getActivity(), true);
        }
    }

    @Override
    public void onMyOrderHideProgress() {
        IsRefreshLoadMore = false;
        Globals.ShowHideProgressDialog(getActivity(), false);
    }

    @Override
    public void onMyOrderSuccess(JSONObject jsonObject) {
        Globals.ShowHideProgressDialog(getActivity(), false);
        // The whole response is parsed into the model before the res flag is checked, so a failed
        // response is still run through Gson.
        MyOrdersModel myOrdersModel = new Gson().fromJson(jsonObject.toString(), MyOrdersModel.class);
        try {
            if (jsonObject.getString("res").equals("1")) {
                div_no_data.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);

                // When the helper returns true, the received list replaces listMyOrder and is
                // shown; otherwise the adapter is given that data and the no-data view replaces
                // the list.
                if (Globals.CheckArrayListIsEmpty(myOrdersModel.data)) {
                    listMyOrder = myOrdersModel.data;
                    setAdapter();
                } else {
                    if (acceptedOrderAdapter != null) {
                        acceptedOrderAdapter.doRefresh(myOrdersModel.data, globals);
                    }
                    div_no_data.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
            } else {
                div_no_data.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Ends the refresh animation whatever branch was taken above.
        globals.DismissLoadMore(mSmartRefreshLayout);
    }

    @Override
    public void onMyOrderFailure(ANError anError) {
        Globals.ShowHideProgressDialog(getActivity(), false);
        globals.DismissLoadMore(mSmartRefreshLayout);
        // An invalid token sends a signed-in user to SignIn through the session dialog; guests,
        // and every other error code, get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else
                Globals.ApiErrorMessage(getActivity());
        } else {
            Globals.ApiErrorMessage(getActivity());
        }
    }

    /**
     * Lets a start go ahead only on the order's own date and between 30 minutes before its start
     * and 30 minutes after its end. A ParseException from either date or timestamp is only
     * printed, and then no dialog opens.
     */
    @Override
    public void onStartClick(int position, MyOrdersModel.Data getData) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00"));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date today;
        try {
            // date_time is first normalised to yyyy-MM-dd, then reparsed and reformatted so it can
            // be compared as a dd/MM string with today's date below.
            today = df.parse(DateTimeUtil.getFormattedDate2(getData.date_time, "yyyy-MM-dd"));
            String order_date = new SimpleDateFormat("dd/MM/yyyy").format(today);
            Date currentDate = calendar.getTime();
            String todayDate = new SimpleDateFormat("dd/MM/yyy").format(currentDate);
            DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            sdf3.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat dtfmt = new SimpleDateFormat("HH:mm:ss");
            // start_time and end_time are parsed as UTC ISO timestamps and printed in the device's
            // default zone, so 04:30:00.000Z on a UTC+5:30 device becomes 10:00:00.
            String order_start_time24 = dtfmt.format(sdf3.parse(getData.start_time));
            String order_end_time24 = dtfmt.format(sdf3.parse(getData.end_time));
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("HH:mm:ss");
            DateTimeFormatter dtf1 = DateTimeFormatter.ofPattern("HH:mm:ss");
            LocalTime order_start_time = LocalTime.parse(order_start_time24, dtf);
            LocalTime order_end_time = LocalTime.parse(order_end_time24, dtf1);
            // LocalTime arithmetic wraps at midnight, so an end of 23:45 gives an unlock end of
            // 00:15, which is earlier than the end itself.
            LocalTime unlock_end_time = order_end_time.plusMinutes(30);
            LocalTime unlock_start_time = order_start_time.minusMinutes(30);
            Log.e("updated time-->", order_start_time + "--" + unlock_start_time + "," + order_end_time + "--" + unlock_end_time);
            // The current time comes from the same Date and is formatted in the device's default
            // zone, the same zone used for the order times above.
            LocalTime current_time = LocalTime.parse(timeFormat.format(currentDate), dtf);

            if (todayDate.equals(order_date)) {

                // Each half also passes when its bound wrapped past midnight. Example: a 10:00 to
                // 11:00 slot gives a 09:30 to 11:30 window; at 09:45 both halves hold and a dialog
                // opens, while at 11:40 the first half fails and the message is shown.
                if ((current_time.isBefore(unlock_end_time) || unlock_end_time.isBefore(order_end_time)) && (current_time.isAfter(unlock_start_time) || unlock_start_time.isAfter(order_start_time))) {
                    //show confirm dialog
                    if (getData.pooja_conduct_type == 2) {
                        // Conduct type 2 is confirmed with an OTP and type 1 with a video call;
                        // any other value matches neither branch, so nothing opens.
                        showOTPConfirmDialog(getData);
                    } else if(getData.pooja_conduct_type == 1) {
                        showConfirmDialog(getData);
                    }
                } else {
                    showMessageDialog(getString(R.string.can_not_call));
                }
            } else {
                showMessageDialog(getString(R.string.can_not_call));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the reject layout as a yes/no prompt with the reason field hidden; confirming
     * dismisses it and goes on to the permission check and call request.
     */
    public void showConfirmDialog(MyOrdersModel.Data getData) {

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CircleImageView imgDialog = (CircleImageView) dialog.findViewById(R.id.img_dialog);
        Glide.with(this).load(R.drawable.icon_info).into(imgDialog);
        AppCompatButton btnNegativeReject = (AppCompatButton) dialog.findViewById(R.id.btn_cancel);
        btnNegativeReject.setText(getString(R.string.NO));
        btnNegativeReject.setOnClickListener(view -> {
            dialog.dismiss();
        });

        AppCompatTextView tvTitle = (AppCompatTextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.start_puja_msg);

        AppCompatEditText editTextReason = (AppCompatEditText) dialog.findViewById(R.id.editTextReason);
        editTextReason.setVisibility(View.GONE);

        AppCompatButton btnPositiveReject = (AppCompatButton) dialog.findViewById(R.id.btn_reject);
        btnPositiveReject.setText(R.string.start_it);
        btnPositiveReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkRequestForVideoCall(getData);
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    /**
     * Asks for the OTP tied to the order. An empty entry or a mismatch only shows a toast and
     * keeps the dialog open; a match closes it and sends status 4 for the appointment.
     */
    public void showOTPConfirmDialog(MyOrdersModel.Data myOrderData) {

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_otp);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatButton btn_negative_cansel_request = (AppCompatButton) dialog.findViewById(R.id.btn_cancel_request);
        btn_negative_cansel_request.setOnClickListener(v -> {
            dialog.dismiss();
        });

        final OtpView otpView = (OtpView) dialog.findViewById(R.id.otp_view);

        AppCompatButton btn_confirm_request = (AppCompatButton) dialog.findViewById(R.id.btn_confirm_request);
        btn_confirm_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_id;
                String user_type;
                // The counterpart comes from the order: when its user_id is the current user, the
                // other side is the pandit with type 1, otherwise the order's own user and type.
                // Both strings are later parsed as integers, so a non-numeric value throws
                // NumberFormatException.
                if (myOrderData.user_id.equals(String.valueOf(globals.getUserDetails().getmUserId()))) {
                    user_id = String.valueOf(myOrderData.panditji_id);
                    user_type = String.valueOf(1);
                } else {
                    user_id = myOrderData.user_id;
                    user_type = myOrderData.user_type;
                }
                if (otpView.getText().toString().isEmpty()) {
                    Globals.showToast(getContext(), getString(R.string.err_otp));
                } else {
                    // The entered code is compared as text with the order's otp field.
                    if (otpView.getText().toString().equals(myOrderData.otp)) {
                        dialog.dismiss();
                        CommonPresenter commonPresenter = new CommonPresenter(getActivity(), globals, (CommonView) AcceptedOrderFragment.this);
                        // Set before the request because onSuccess is shared by both status
                        // updates and must know this one is not a cancel.
                        lastRequestedStatus = 4;
                        // The current user's id and type are passed twice, then the counterpart;
                        // the reason is empty and end_time is forwarded unchanged.
                        commonPresenter.UpdateOrderStatus(myOrderData.appointment_id, 4, "", myOrderData.end_time, globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), Integer.parseInt(user_id), Integer.parseInt(user_type));
                    } else {
                        Globals.showToast(getContext(), getString(R.string.valid_otp));
                    }
                }
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    //Check for permission
    private void checkRequestForVideoCall(MyOrdersModel.Data getData) {
        // The call is requested only once every permission is granted; a denial does nothing, and
        // with the settings button off the user is not offered app settings.
        TedPermission.with(getContext())
                .setPermissions(REQUESTED_PERMISSIONS)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        doRequestForVideoCall(getData);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                })
                .setGotoSettingButton(false)
                .check();
    }

    @Override
    public void onCancelClick(int position, MyOrdersModel.Data myOrderData) {
        // Opens the cancel dialog and fills the shared bundle with the user's id, type, mobile
        // number and full name; onAudioCallStartSuccess replaces this bundle before it logs an
        // event.
        showRejectDialog(myOrderData);
        bundle = new Bundle();
        bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
        bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
        bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
        bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
    }

    /**
     * Picks the other side of the call like the dialogs do, but also requires the user type to
     * match before treating the current user as the order's customer. It then asks the presenter
     * to start the call, with this fragment as AudioCallStartView.
     */
    private void doRequestForVideoCall(MyOrdersModel.Data getData) {
        int Id;
        int UserType;
        if (getData.user_id.equals(String.valueOf(globals.getUserDetails().getmUserId())) && globals.getUserDetails().getmUserType() == Integer.parseInt(getData.user_type)) {
            Id = getData.panditji_id;
            UserType = 1;
        } else {
            Id = Integer.parseInt(getData.user_id);
            UserType = Integer.parseInt(getData.user_type);
        }
        CommonPresenter commonPresenter = new CommonPresenter(getActivity(), globals, (AudioCallStartView) this);
        commonPresenter.StartVideoCall(globals.getUserDetails().getmUserType(),
                globals.getUserDetails().getmUserId(),
                UserType,
                Id,
                getData.appointment_id
        );
    }

    /**
     * Shows an ongoing video call notification
     */
    private void createCallNotification(String CallerName) {
        // Id in 0 to 2999, so repeated calls usually post separate notifications; a repeated id
        // replaces the earlier one.
        int randomNumber = new Random().nextInt(3000);
        // Build functionalities for notification manager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("MISSED_CALL_CHANNEL", "MISSED_CALL_CHANNEL_NAME", importance);
            channel.setDescription("MISSED_CALL_CHANNEL_DESC");
            channel.enableLights(true);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        Intent notifyIntent = new Intent(getActivity(), VideoCallActivity.class);
        // SINGLE_TOP makes a tap reuse a VideoCallActivity already on top instead of stacking
        // another.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notifyIntent.putExtra(AppConstants.FROM_ACCEPT_NOTIFICATION, true);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call notification share one
        // PendingIntent whose extras are updated each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0,
                notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(getActivity(), "MISSED_CALL_CHANNEL").setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_CALL).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setSmallIcon(R.drawable.logo)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(CallerName)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setContentText(getString(R.string.on_going_video_call))
                        .setOngoing(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // Auto-cancel removes it when tapped, while ongoing stops the user from swiping it away.
        builder.setAutoCancel(true);
        notificationManager.notify(randomNumber, builder.build());    // calling notification
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Marks the fetch as a refresh so the modal progress dialog stays hidden, and empties the
        // list so stale rows vanish before the reload arrives.
        IsRefreshLoadMore = true;
        listMyOrder.clear();
        if (acceptedOrderAdapter != null) {
            acceptedOrderAdapter.doRefresh(listMyOrder, globals);
        }
        // Status 2 is the same filter used by onResume and onSuccess; all three must match for
        // this list to keep showing the same orders.
        GetMyOrder(userid, usertype, 2);
    }

    /**
     * Cancels an order only with a non-empty reason; an empty field shows a toast and leaves the
     * dialog open. The reason is sent with status 6, using the same counterpart rule as the OTP
     * dialog.
     */
    public void showRejectDialog(MyOrdersModel.Data myOrderData) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // Lets the dialog resize when the keyboard opens so the reason field stays visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CircleImageView imgDialog = (CircleImageView) dialog.findViewById(R.id.img_dialog);
        Glide.with(getActivity()).load(R.drawable.icon_info).into(imgDialog);
        AppCompatButton btnNegativeReject = (AppCompatButton) dialog.findViewById(R.id.btn_cancel);
        btnNegativeReject.setText(getString(R.string.No));
        btnNegativeReject.setOnClickListener(view -> {
            dialog.dismiss();

        });
        AppCompatTextView tvTitle = (AppCompatTextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.are_you_sure_you_want_to_cancel));
        final AppCompatEditText editTextReason = (AppCompatEditText) dialog.findViewById(R.id.editTextReason);
        AppCompatButton btnPositiveReject = (AppCompatButton) dialog.findViewById(R.id.btn_reject);
        btnPositiveReject.setText(getString(R.string.Yes_cancel));

        btnPositiveReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editTextReason.getText().toString().isEmpty()) {
                    String user_id;
                    String user_type;
                    if (myOrderData.user_id.equals(String.valueOf(globals.getUserDetails().getmUserId()))) {
                        user_id = String.valueOf(myOrderData.panditji_id);
                        user_type = String.valueOf(1);
                    } else {
                        user_id = myOrderData.user_id;
                        user_type = myOrderData.user_type;
                    }
                    CommonPresenter commonPresenter = new CommonPresenter(getActivity(), globals, (CommonView) AcceptedOrderFragment.this);
                    // Recorded so onSuccess shows the cancel confirmation toast for this request.
                    lastRequestedStatus = 6;
                    commonPresenter.UpdateOrderStatus(myOrderData.appointment_id, 6, editTextReason.getText().toString(), myOrderData.end_time, globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), Integer.parseInt(user_id), Integer.parseInt(user_type));
                    dialog.dismiss();

                } else {
                    Toast.makeText(getActivity(), R.string.reason_cancel_msg, Toast.LENGTH_LONG).show();
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    @Override
    public void onShowProgress() {
        // Progress callbacks for the status updates sent through CommonView.
        Globals.ShowHideProgressDialog(getActivity(), true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(getContext(), false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // On res "1" a cancel shows its confirmation toast and the list is reloaded to reflect the
        // new status; any other res shows the server's message field as a toast.
        try {
            if (jsonObject.getString("res").equals("1")) {
                if (lastRequestedStatus == 6) {
                    Toast.makeText(getActivity(), getString(R.string.cancel_msg), Toast.LENGTH_LONG).show();
                }
                GetMyOrder(userid, usertype, 2);
            } else {
                Globals.showToast(getActivity(), jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ANError anError) {
        // Same token handling as onMyOrderFailure, but without closing the progress dialog or
        // refresh header here.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else
                Globals.ApiErrorMessage(getActivity());
        } else {
            Globals.ApiErrorMessage(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the call screen or from the background
        // shows fresh data.
        GetMyOrder(userid, usertype, 2);
    }

    /**
     * Only one message dialog at a time: a call while one is showing is ignored. Both buttons just
     * dismiss it.
     */
    private void showMessageDialog(String message) {
        if (messageDialog != null && messageDialog.isShowing())
            return;
        messageDialog = new Dialog(getActivity());
        messageDialog.setContentView(R.layout.message_dialog);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        messageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tv_messsage = (AppCompatTextView) messageDialog.findViewById(R.id.tv_messsage);
        AppCompatButton btn_confirm_request = messageDialog.findViewById(R.id.btn_confirm_request);
        AppCompatButton btn_cancel = messageDialog.findViewById(R.id.btn_cancel);
        tv_messsage.setText(message);
        btn_confirm_request.setOnClickListener((view) -> {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
            }
        });

        messageDialog.show();
    }

    @Override
    public void onShowStartProgress() {
        Globals.ShowHideProgressDialog(getActivity(), true);
    }

    @Override
    public void onHideStartProgress() {
        Globals.ShowHideProgressDialog(getActivity(), false);
    }

    @Override
    public void onAudioCallStartSuccess(JSONObject jsonObject) {
        // On res "1" posts the ongoing-call notification, opens the call screen with the channel
        // and both parties' ids and types, and logs an analytics event carrying the appointment
        // id. Any other res only hides the progress dialog.
        Globals.ShowHideProgressDialog(getActivity(), false);
        AudioCallModel audioCallModel = new Gson().fromJson(jsonObject.toString(), AudioCallModel.class);

        if (audioCallModel.res.equals("1")) {
            createCallNotification(audioCallModel.data.first_name + " " + audioCallModel.data.last_name);
            Intent audioCall = new Intent(getContext(), VideoCallActivity.class);
            audioCall.putExtra("ChannelId", audioCallModel.data.channel_id);
            audioCall.putExtra("ProfileImage", audioCallModel.data.profile_logo);
            audioCall.putExtra("Name", audioCallModel.data.first_name + " " + audioCallModel.data.last_name);
            audioCall.putExtra("NotificationsId", audioCallModel.data.notification_type);
            audioCall.putExtra("Sender_ID", audioCallModel.data.sender_id);
            audioCall.putExtra("Sender_Type", audioCallModel.data.sender_type);
            audioCall.putExtra("Receiver_ID", audioCallModel.data.receiver_id);
            audioCall.putExtra("AppointmentId", audioCallModel.data.appointment_id);
            audioCall.putExtra("Receiver_Type", audioCallModel.data.receiver_type);
            // Started with request code 311, passing the caller's name and image for the call
            // screen.
            startActivityForResult(audioCall, 311);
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
        // Logs the error body and code, then applies the same token handling as the other failure
        // callbacks.
        Globals.ShowHideProgressDialog(getActivity(), false);
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else
                Globals.ApiErrorMessage(getActivity());
        } else
            Globals.ApiErrorMessage(getActivity());
    }
}
