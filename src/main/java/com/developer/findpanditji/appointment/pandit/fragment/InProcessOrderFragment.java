/*
 * Lists in-process orders (status 4) in a pull-to-refresh list and reloads them through
 * CommonPresenter on every resume and refresh. A start click in the adapter asks for confirmation
 * and for camera, phone and microphone permissions. It then asks the server to start a video call,
 * opens VideoCallActivity and posts an ongoing notification. A finish click opens a rating dialog:
 * a rating is sent first, or a plain finish is confirmed, and either way the order moves to status
 * 5 and the list reloads. The order being rated is kept in myOrderdata, and an analytics bundle is
 * carried from the rating click to its success callback.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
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
import com.developer.findpanditji.appointment.pandit.adapter.InProcessOrderAdapter;
import com.developer.findpanditji.call.VideoCallActivity;
import com.developer.findpanditji.models.AudioCallModel;
import com.developer.findpanditji.models.MyOrdersModel;
import com.developer.findpanditji.mvp.AddRatingView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.InProcess;
import com.developer.findpanditji.mvp.audio.AudioCallStartView;
import com.developer.findpanditji.utility.AppConstants;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class InProcessOrderFragment extends Fragment implements InProcess,
        CommonView, AddRatingView,
        AudioCallStartView, OnRefreshListener,
        InProcessOrderAdapter.OnRecyclerviewClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    @BindView(R.id.textViewMessage)
    AppCompatTextView textViewMessage;

    /**
     * Read from the signed-in user in onViewCreated and sent with every list request.
     */
    int userid, usertype;
    Globals globals;
    FirebaseAnalytics firebaseAnalytics;
    InProcessOrderAdapter inProcessOrderAdapter;
    /**
     * Set true by a pull-to-refresh and cleared when that load's progress hides, so later loads,
     * including those from onResume, show the blocking progress dialog again.
     */
    boolean IsRefreshLoadMore = false;
    /**
     * Handed to the adapter. It is replaced by the server's data when that data is accepted, and
     * cleared in place on pull-to-refresh.
     */
    ArrayList<MyOrdersModel.Data> listMyOrder = new ArrayList<>();
    Bundle bundle;
    private NotificationManager notificationManager;
    /**
     * Set by showRatingDialog, then read by showFinishDialog and onAddRatingSuccess to work out
     * the other party of the order.
     */
    MyOrdersModel.Data myOrderdata;
    /**
     * All three must be granted before a video call is requested; on denial nothing further
     * happens.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
    };

    public static InProcessOrderFragment getInstance() {
        return new InProcessOrderFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inprocess_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View views, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(views, savedInstanceState);
        ButterKnife.bind(this, views);

        // The application object must be a Globals; the signed-in user's id and type come from it.
        globals = (Globals) (getActivity().getApplicationContext());
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        userid = globals.getUserDetails().getmUserId();
        usertype = globals.getUserDetails().getmUserType();

        // Only pull-down refresh is enabled, and it calls onRefresh below; load-more stays off.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        textViewMessage.setText(R.string.not_have_in_process_appointment);
    }

    /**
     * A new presenter is made for each request. Casting to InProcess picks which view interface it
     * reports to, so the results arrive in the onInProcess callbacks.
     */
    private void GetMyOrder(int userid, int usertype, int order_status) {
        new CommonPresenter(getActivity(), globals, (InProcess) this)
                .GetInProcess(userid, usertype, order_status);
    }

    /**
     * The adapter is created and its click listener registered only once; later calls just hand it
     * the current list. The RecyclerView gets its layout manager and adapter only on the first
     * call.
     */
    private void setAdapter() {
        if (listMyOrder != null) {
            if (inProcessOrderAdapter == null) {
                inProcessOrderAdapter = new InProcessOrderAdapter(getActivity());
                inProcessOrderAdapter.registerListener(this);
            }
            inProcessOrderAdapter.doRefresh(listMyOrder, globals);
            if (rv_list.getAdapter() == null) {
                rv_list.setHasFixedSize(false);
                rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_list.setAdapter(inProcessOrderAdapter);
            }
        }
    }

    @Override
    public void onInProcessShowProgress() {
        // A load started by pull-to-refresh shows no blocking dialog; any other load does.
        if (!IsRefreshLoadMore) {
            Globals.ShowHideProgressDialog(getActivity(), true);
        }
    }

    @Override
    public void onInProcessHideProgress() {
        // The flag is cleared here, so the next non-refresh load shows the dialog again.
        IsRefreshLoadMore = false;
        Globals.ShowHideProgressDialog(getActivity(), false);
    }

    @Override
    public void onInProcessSuccess(JSONObject object) {
        MyOrdersModel myOrdersModel = new Gson().fromJson(object.toString(), MyOrdersModel.class);
        try {
            // Only a res of "1" can fill the list. Any other value shows the empty-state view.
            if (object.getString("res").equals("1")) {
                div_no_data.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                // When CheckArrayListIsEmpty returns true, the server data becomes the list.
                // Otherwise the adapter is given that data and the empty-state view replaces the
                // list.
                if (Globals.CheckArrayListIsEmpty(myOrdersModel.data)) {
                    listMyOrder = myOrdersModel.data;
                    setAdapter();
                } else {
                    if (inProcessOrderAdapter != null) {
                        inProcessOrderAdapter.doRefresh(myOrdersModel.data, globals);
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
        // Reached after a JSONException too, so the refresh indicator stops either way.
        globals.DismissLoadMore(mSmartRefreshLayout);
    }

    @Override
    public void onInProcessFailure(ANError anError) {
        globals.DismissLoadMore(mSmartRefreshLayout);
        // An expired token sends a signed-in user to the session-expired dialog, which leads to
        // SignIn. Guests, and every other error code, get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else {
                Globals.ApiErrorMessage(getActivity());
            }
        } else {
            Globals.ApiErrorMessage(getActivity());
        }
    }

    @Override
    public void onFinishClick(int position, MyOrdersModel.Data myOrdersData) {
        showRatingDialog(myOrdersData);
    }

    @Override
    public void onStartClick(int position, MyOrdersModel.Data myOrdersData) {
        showConfirmDialog(myOrdersData);
    }

    /**
     * Reuses the reject layout: the reason field is hidden and the buttons are relabelled. The
     * confirm button dismisses the dialog and goes on to the permission check. The dialog cannot
     * be cancelled, so the user must choose a button.
     */
    public void showConfirmDialog(MyOrdersModel.Data myOrderData) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CircleImageView circleImg = dialog.findViewById(R.id.img_dialog);
        Glide.with(this).load(R.drawable.icon_info).into(circleImg);

        AppCompatButton btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setText(getString(R.string.NO));
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        AppCompatTextView appCompatTextView = dialog.findViewById(R.id.tv_title);
        appCompatTextView.setText(R.string.start_puja_msg);

        AppCompatEditText editTextReason = dialog.findViewById(R.id.editTextReason);
        editTextReason.setVisibility(View.GONE);


        AppCompatButton btnReject = dialog.findViewById(R.id.btn_reject);
        btnReject.setText(R.string.start_it);
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkRequestForVideoCall(myOrderData);
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    private void checkRequestForVideoCall(MyOrdersModel.Data myOrderData) {
        // The call request is made only from onPermissionGranted. Denial is ignored and no
        // settings button is offered.
        TedPermission.with(getContext())
                .setPermissions(REQUESTED_PERMISSIONS)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        doRequestForVideoCall(myOrderData);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                })
                .setGotoSettingButton(false)
                .check();
    }

    private void doRequestForVideoCall(MyOrdersModel.Data data) {
        int other_user_id, other_user_type;
        // Works out the other side of the call. For example, if the signed-in user is 12 with type
        // 2 and the order has user_id "12" and user_type "2", the other side is panditji_id with
        // type 1. Otherwise it is the order's own user. A non-numeric user_id or user_type makes
        // parseInt throw.
        if (data.user_id.equals(String.valueOf(globals.getUserDetails().getmUserId())) &&
                globals.getUserDetails().getmUserType() == Integer.parseInt(data.user_type)) {
            other_user_id = data.panditji_id;
            other_user_type = 1;
        } else {
            other_user_id = Integer.parseInt(data.user_id);
            other_user_type = Integer.parseInt(data.user_type);
        }
        // The cast to AudioCallStartView routes the response to onAudioCallStartSuccess or
        // onAudioCallStartFailure.
        new CommonPresenter(getActivity(), globals, (AudioCallStartView) this).StartVideoCall(globals.getUserDetails().getmUserType(),
                globals.getUserDetails().getmUserId(), other_user_type, other_user_id, data.appointment_id);
    }

    private void createCallNotification(String title) {
        // The id is random in 0 to 2999, so each call posts its own notification instead of
        // replacing the last one.
        int NOTIFICATION_ID = new Random().nextInt(3000);
        int NOTIFICATION_PRIORITY = NotificationManager.IMPORTANCE_DEFAULT;
        // Channels exist only on Android 8.0 and later. This one has no sound but has lights and
        // vibration, and its id matches the one passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "MISSED_CALL_CHANNEL";
            String CHANNEL_NAME = "MISSED_CALL_CHANNEL_NAME";
            String CHANNEL_DESC = "MISSED_CALL_CHANNEL_DESC";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NOTIFICATION_PRIORITY);
            notificationChannel.setDescription(CHANNEL_DESC);
            notificationChannel.enableLights(true);
            notificationChannel.setSound(null, null);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // Tapping the notification opens VideoCallActivity with FROM_ACCEPT_NOTIFICATION set.
        // SINGLE_TOP reuses the activity if it is already on top. With request code 0 and
        // FLAG_UPDATE_CURRENT, every such notification shares one PendingIntent, whose extras are
        // updated each time.
        Intent notificationIntent = new Intent(getActivity(), VideoCallActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra(AppConstants.FROM_ACCEPT_NOTIFICATION, true);
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity(), "MISSED_CALL_CHANNEL")
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_CALL)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContentText(getString(R.string.on_going_video_call))
                .setOngoing(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // FLAG_AUTO_CANCEL is added after the build, so a tap removes this ongoing notification.
        notification = mBuilder.getNotification();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(NOTIFICATION_ID, notification);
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
    public void onAudioCallStartSuccess(org.json.JSONObject object) {
        // Progress is also hidden here, on top of onHideStartProgress.
        Globals.ShowHideProgressDialog(getActivity(), false);
        AudioCallModel audioCallModel = new Gson().fromJson(object.toString(), AudioCallModel.class);
        // Only a res of "1" starts the call. In that case the notification is titled with the
        // other party's full name, and the channel, party and appointment details go to
        // VideoCallActivity as extras.
        if (audioCallModel.res.equals("1")) {
            createCallNotification(audioCallModel.data.first_name + " " + audioCallModel.data.last_name);
            Intent intent = new Intent(getContext(), VideoCallActivity.class);
            intent.putExtra("ChannelId", audioCallModel.data.channel_id);
            intent.putExtra("ProfileImage", audioCallModel.data.profile_logo);
            intent.putExtra("Name", audioCallModel.data.first_name + " " + audioCallModel.data.last_name);
            intent.putExtra("NotificationsId", audioCallModel.data.notification_type);
            intent.putExtra("Sender_ID", audioCallModel.data.sender_id);
            intent.putExtra("Sender_Type", audioCallModel.data.sender_type);
            intent.putExtra("Receiver_ID", audioCallModel.data.receiver_id);
            intent.putExtra("AppointmentId", audioCallModel.data.appointment_id);
            intent.putExtra("Receiver_Type", audioCallModel.data.receiver_type);
            startActivityForResult(intent, 311);

            // Replaces the shared bundle with a fresh analytics event for the accepted call.
            bundle = new Bundle();
            bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
            bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
            bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
            bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " "
                    + globals.getUserDetails().getLastName());
            bundle.putString("appointment_id", String.valueOf(audioCallModel.data.appointment_id));
            firebaseAnalytics.logEvent("Video_Call_accepted", bundle);
        }
    }

    @Override
    public void onAudioCallStartFailure(ANError anError) {
        Globals.ShowHideProgressDialog(getActivity(), false);
        Logger.e(anError.getErrorBody()+":"+anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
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
        // The flag is set before the request so that onInProcessShowProgress skips the blocking
        // dialog. The list is cleared and the adapter emptied at once, before the new data
        // arrives.
        IsRefreshLoadMore = true;
        listMyOrder.clear();
        if (inProcessOrderAdapter != null) {
            inProcessOrderAdapter.doRefresh(listMyOrder, globals);
        }
        // Requests status 4, the same status used by onResume and onSuccess.
        GetMyOrder(userid, usertype, 4);
    }

    /**
     * Stores the order in myOrderdata for the callbacks that follow. This dialog can be cancelled,
     * which sends nothing.
     */
    public void showRatingDialog(MyOrdersModel.Data myOrderData) {
        myOrderdata = myOrderData;
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rating_review);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatRatingBar ratingbar = dialog.findViewById(R.id.ratingBar);
        AppCompatButton btnfinish = dialog.findViewById(R.id.btn_finish);
        AppCompatEditText editFeedback = dialog.findViewById(R.id.editFeedback);
        btnfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // getRating gives a float. So no stars gives "0.0", and 3.5 stars gives "3.5".
                String rating = String.valueOf(ratingbar.getRating());
                // Only the mix of no stars and empty feedback falls back to the plain finish
                // confirmation. Zero stars with text such as "good" is still sent, as a rating of
                // 0.0.
                if (rating.equals("0.0") && editFeedback.getText().toString().isEmpty()) {
                    showFinishDialog(myOrderData);
                } else {
                    // This bundle holds only "Rate" so far. onAddRatingSuccess adds the user and
                    // appointment fields and logs it.
                    bundle = new Bundle();
                    bundle.putString("Rate", rating);
                    new CommonPresenter(getActivity(), globals, (AddRatingView) InProcessOrderFragment.this)
                            .AddRating(myOrderData.appointment_id, globals.getUserDetails().getmUserId(),
                                    globals.getUserDetails().getmUserType(),
                                    Double.parseDouble(rating), editFeedback.getText().toString());
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }

    }
    /**
     * Confirms finishing an order without a rating. The dialog cannot be cancelled, and the Yes
     * button sends status 5 for the order.
     */
    public void showFinishDialog(MyOrdersModel.Data myOrderData) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CircleImageView circleImg = dialog.findViewById(R.id.img_dialog);
        Glide.with(getActivity()).load(R.drawable.icon_info).into(circleImg);

        AppCompatButton btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setText(getString(R.string.No));
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        AppCompatTextView appCompatTextView = dialog.findViewById(R.id.tv_title);
        appCompatTextView.setText(getString(R.string.are_you_sure_rating));

        AppCompatEditText editTextReason = dialog.findViewById(R.id.editTextReason);
        editTextReason.setVisibility(View.GONE);


        AppCompatButton btnReject = dialog.findViewById(R.id.btn_reject);
        btnReject.setText(getString(R.string.Yes_finish));
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String user_id, user_type;
                // Picks the other party by comparing user_id alone. A match means the other side
                // is panditji_id with type 1; otherwise it is the order's user and type. Both
                // values are later parsed as integers.
                if (myOrderdata.user_id.equals(String.valueOf(globals.getUserDetails().getmUserId()))) {
                    user_id = String.valueOf(myOrderdata.panditji_id);
                    user_type = String.valueOf(1);
                } else {
                    user_id = myOrderdata.user_id;
                    user_type = myOrderdata.user_type;
                }
                // Sends status 5 with an empty string and the order's end_time, with the signed-in
                // user given twice. The result arrives in onSuccess, which reloads the list.
                new CommonPresenter(getActivity(), globals, (CommonView) InProcessOrderFragment.this)
                        .UpdateOrderStatus(myOrderData.appointment_id, 5, "", myOrderData.end_time,
                                globals.getUserDetails().getmUserId(),
                                globals.getUserDetails().getmUserType(),
                                globals.getUserDetails().getmUserId(),
                                globals.getUserDetails().getmUserType(),
                                Integer.parseInt(user_id),
                                Integer.parseInt(user_type));
                dialog.dismiss();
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
        Globals.ShowHideProgressDialog(getActivity(), true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(getContext(), false);
    }

    @Override
    public void onSuccess(JSONObject object) {
        try {
            // A successful status update reloads the status-4 list. A failed one shows the
            // server's message.
            if (object.getString("res").equals("1")) {
                GetMyOrder(userid, usertype, 4);
            } else {
                Globals.showToast(getActivity(), object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ANError anError) {
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else {
                Globals.ApiErrorMessage(getActivity());
            }
        } else {
            Globals.ApiErrorMessage(getActivity());
        }
    }

    @Override
    public void onAddRatingShowProgress() {
        Globals.ShowHideProgressDialog(getActivity(), true);
    }

    @Override
    public void onAddRatingHideProgress() {
        Globals.ShowHideProgressDialog(getContext(), false);
    }

    @Override
    public void onAddRatingSuccess(JSONObject object) {
        try {
            // After the rating is saved, the order is finished with the same status-5 request as
            // showFinishDialog. The other party is chosen the same way, from myOrderdata.
            if (object.getString("res").equals("1")) {
                String user_id, user_type;
                if (myOrderdata.user_id.equals(String.valueOf(globals.getUserDetails().getmUserId()))) {
                    user_id = String.valueOf(myOrderdata.panditji_id);
                    user_type = String.valueOf(1);
                } else {
                    user_id = myOrderdata.user_id;
                    user_type = myOrderdata.user_type;
                }
                // Relies on the bundle created in the rating dialog's click, which already holds
                // "Rate", so this logs one event with both the rating and the user details.
                bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " "
                        + globals.getUserDetails().getLastName());
                bundle.putInt("Appointment_id", myOrderdata.appointment_id);
                firebaseAnalytics.logEvent("Ratting_puja", bundle);
                new CommonPresenter(getActivity(), globals, (CommonView) InProcessOrderFragment.this)
                        .UpdateOrderStatus(myOrderdata.appointment_id, 5, "", myOrderdata.end_time,
                                globals.getUserDetails().getmUserId(),
                                globals.getUserDetails().getmUserType(),
                                globals.getUserDetails().getmUserId(),
                                globals.getUserDetails().getmUserType(),
                                Integer.parseInt(user_id),
                                Integer.parseInt(user_type));
            } else {
                Globals.showToast(getActivity(), object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddRatingFailure(ANError anError) {
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else {
                Globals.ApiErrorMessage(getActivity());
            }
        } else {
            Globals.ApiErrorMessage(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated has set globals, userid and usertype, and runs again on every
        // return to the fragment. So the list is always refetched here.
        GetMyOrder(userid, usertype, 4);
    }
}
