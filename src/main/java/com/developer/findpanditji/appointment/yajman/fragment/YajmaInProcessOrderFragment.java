/*
 * Shows a customer's in-process appointments in a pull-to-refresh list and handles the actions on
 * each row. Each resume or pull-down asks a presenter for the list, and the InProcess callbacks
 * either fill the adapter or show the empty view. A finish tap opens a rating dialog. A rating is
 * posted through AddRatingView and then marks the order finished through CommonView, whose success
 * reloads the list; a blank rating first asks for confirmation. A start tap checks camera, phone
 * and audio permissions and requests a video call. On success it posts an ongoing call
 * notification and opens the call screen. The shared bundle and myOrderdata fields carry data from
 * a dialog click to its later success callback.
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
import com.developer.findpanditji.appointment.yajman.adapter.YajmanInProcessOrderAdapter;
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

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as four presenter callback sets, the refresh listener and the row click
 * listener. The cast written at each presenter construction states which of these roles that
 * presenter is handed.
 */
public class YajmaInProcessOrderFragment extends Fragment implements InProcess, CommonView, AddRatingView, AudioCallStartView, OnRefreshListener, YajmanInProcessOrderAdapter.OnRecyclerviewClickListener {

    /**
     * Checked before each video call request; the call request is sent only once all three are
     * granted.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO};

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.textViewMessage)
    AppCompatTextView textViewMessage;
    /**
     * Created on the first list load and kept for the fragment's life, so later loads only hand it
     * new data.
     */
    YajmanInProcessOrderAdapter inProcessOrderAdapter;
    Globals globals;
    /**
     * Read once from the stored user details in onViewCreated and reused unchanged for every list
     * request.
     */
    int userid, usertype;
    Bundle bundle;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Set by onRefresh and cleared when that load's progress hides, so later list reloads show
     * the blocking progress dialog again.
     */
    boolean IsRefreshLoadMore = false;
    /**
     * Rows currently given to the adapter. A successful load replaces it with the parsed list, and
     * a pull-down refresh clears it before its request.
     */
    ArrayList<MyOrdersModel.Data> listMyOrder = new ArrayList<>();

    private NotificationManager notificationManager;
    /**
     * Order whose rating dialog was opened last. onAddRatingSuccess reads its appointment id, end
     * time and pandit id after the rating request returns, so it must be set before that request
     * is sent.
     */
    MyOrdersModel.Data myOrderdata;

    /**
     * Returns a fresh fragment with no arguments, so the user is read from Globals when the view
     * is created.
     */
    public static YajmaInProcessOrderFragment getInstance() {
        YajmaInProcessOrderFragment inProcessOrderFragment = new YajmaInProcessOrderFragment();
        return inProcessOrderFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inprocess_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: every view field used below and in the callbacks is null until
        // it runs.
        ButterKnife.bind(this, view);
        // The application object must be the Globals class, or this cast throws.
        globals = (Globals) getActivity().getApplicationContext();
        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        // These values are also sent with the reloads that follow a rating or a finish.
        userid = globals.getUserDetails().getmUserId();
        usertype = globals.getUserDetails().getmUserType();

        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Only the pull-down refresh is used; the whole list comes in one response, so load more
        // stays off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        textViewMessage.setText(R.string.not_have_in_process_puja);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so coming back from the call screen or a dialog flow shows the
        // current orders. The same flag value 4 is used for every list request in this class.
        GetMyOrder(userid, usertype, 4);
        super.onResume();
    }

    private void GetMyOrder(int userid, int usertype, int flag) {
        // A new presenter per request, given this fragment as its InProcess view, so results come
        // back through the onInProcess callbacks.
        CommonPresenter commonPresenter = new CommonPresenter(getActivity(), globals, (InProcess) this);
        commonPresenter.GetInProcess(userid, usertype, flag);
    }

    /**
     * Only the first call builds the adapter and registers this fragment for row clicks. The
     * adapter is attached only while the RecyclerView has none. Every call then passes the current
     * list to doRefresh.
     */
    private void setAdapter() {
        if (listMyOrder != null) {
            if (inProcessOrderAdapter == null) {
                inProcessOrderAdapter = new YajmanInProcessOrderAdapter(getActivity());
                inProcessOrderAdapter.registerListener(this);
            }
            inProcessOrderAdapter.doRefresh(listMyOrder);
            if (rv_list.getAdapter() == null) {
                rv_list.setHasFixedSize(false);
                rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_list.setAdapter(inProcessOrderAdapter);
            }
        }
    }

    @Override
    public void onInProcessShowProgress() {
        // A pull-down already shows its own header animation, so the blocking dialog is skipped
        // for that load.
        if (!IsRefreshLoadMore) {
            Globals.ShowHideProgressDialog(getActivity(), true);
        }
    }

    @Override
    public void onInProcessHideProgress() {
        IsRefreshLoadMore = false;
        Globals.ShowHideProgressDialog(getActivity(), false);
    }

    @Override
    public void onInProcessSuccess(JSONObject jsonObject) {
        // The whole response is parsed before res is checked, so the model exists whatever res
        // holds.
        MyOrdersModel myOrderModel = new Gson().fromJson(jsonObject.toString(), MyOrdersModel.class);
        try {
            String resCode = jsonObject.getString("res");
            // Only res "1" can put rows on screen, and any other value shows the empty view. A
            // missing res key throws, is only printed, and leaves the views as they were.
            if (resCode.equals("1")) {
                div_no_data.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);

                // When the helper returns true, the parsed data becomes listMyOrder and is shown.
                // Otherwise the adapter still receives the parsed data, so old rows do not stay
                // behind the empty view.
                if (Globals.CheckArrayListIsEmpty(myOrderModel.data)) {
                    listMyOrder = myOrderModel.data;
                    setAdapter();
                } else {
                    if (inProcessOrderAdapter != null) {
                        inProcessOrderAdapter.doRefresh(myOrderModel.data);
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
        // Runs after every outcome of the parse and ends the refresh header animation; the failure
        // callback below does the same first.
        globals.DismissLoadMore(mSmartRefreshLayout);
    }

    @Override
    public void onInProcessFailure(ANError anError) {
        globals.DismissLoadMore(mSmartRefreshLayout);
        // A 401 for a signed-in user shows the expired-session dialog, which leads to SignIn. A
        // guest, or any other error code, only gets the generic API error message.
        if (anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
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
    public void onFinishClick(int pos, MyOrdersModel.Data data) {
        // Finishing an order always goes through the rating dialog first.
        showRatingDialog(data);
    }

    @Override
    public void onStartClick(int pos, MyOrdersModel.Data data) {
        checkRequestForVideoCall(data);
    }

    /**
     * The call request is sent only from the granted callback. A denial does nothing, and with the
     * settings button turned off the user is not sent to app settings.
     */
    private void checkRequestForVideoCall(MyOrdersModel.Data myOrderData) {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                doRequestForVideoCall(myOrderData);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };
        TedPermission.with(getContext())
                .setPermissions(REQUESTED_PERMISSIONS).setPermissionListener(permissionlistener)
                .setGotoSettingButton(false).check();
    }

    private void doRequestForVideoCall(MyOrdersModel.Data myOrderData) {
        // The order's pandit is the receiver with a fixed receiver type of 1, and the current user
        // is the sender. The appointment id doubles as the call channel id.
        int receiverId = myOrderData.panditji_id;
        int receiverType = 1;
        int senderId = globals.getUserDetails().getmUserId();
        int senderType = globals.getUserDetails().getmUserType();
        int channelId = myOrderData.appointment_id;
        // Passed as AudioCallStartView, so the reply arrives in onAudioCallStartSuccess or
        // onAudioCallStartFailure.
        CommonPresenter commonPresenter = new CommonPresenter(getActivity(), globals, (AudioCallStartView) this);
        commonPresenter.StartVideoCall(senderType, senderId, receiverType, receiverId, channelId);
    }

    /**
     * Posts an ongoing notification titled with the other party's name; tapping it opens the call
     * screen.
     */
    private void createCallNotification(String user_name) {
        // Random id from 0 to 2999, so successive call notifications usually get separate entries;
        // an equal id replaces the earlier one.
        int NotificationsId = new Random().nextInt(3000);
        String channelName = "MISSED_CALL_CHANNEL";

        // Notification channels exist only from Android O. Creating a channel with an id that
        // already exists does not add a second one, so calling this per call keeps a single
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    channelName, channelName + "_NAME", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(channelName + "_DESC");
            mChannel.enableLights(true);
            mChannel.setSound(null, null);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);

            }
        }
        Intent notificationIntent = new Intent(getActivity(), VideoCallActivity.class);
        // SINGLE_TOP sends the tap to a call screen already on top of the stack instead of
        // stacking a second one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra(AppConstants.FROM_ACCEPT_NOTIFICATION, true);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across calls and
        // refreshes its extras each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getActivity(), channelName)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pendingIntent)
                .setContentTitle(user_name)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContentText(getString(R.string.on_going_video_call))
                .setOngoing(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // setOngoing keeps the notification from being swiped away, while auto-cancel removes it
        // once tapped.
        notificationBuilder.setAutoCancel(true);

        notificationManager.notify(NotificationsId /* ID of notification */, notificationBuilder.build());
    }

    public void showRatingDialog(MyOrdersModel.Data myOrderData) {

        // Stored for onAddRatingSuccess, which runs after the presenter call and has no other
        // reference to this order.
        myOrderdata = myOrderData;

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rating_review);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow())
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatRatingBar ratingbar = dialog.findViewById(R.id.ratingBar);
        AppCompatButton btn_finish = dialog.findViewById(R.id.btn_finish);
        AppCompatEditText editFeedback = dialog.findViewById(R.id.editFeedback);

        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String rating = String.valueOf(ratingbar.getRating());
                // getRating returns a float, so zero stars becomes "0.0". Zero stars with empty
                // feedback skips the rating request and asks to finish without one; any star or
                // any text sends the rating.
                if (rating.equals("0.0") && editFeedback.getText().toString().isEmpty()) {
                    showFinishDialog(myOrderData);
                } else {
                    // A new bundle holds the rating. onAddRatingSuccess adds user and appointment
                    // fields to this same object before logging it.
                    bundle = new Bundle();
                    bundle.putString("Rate", rating);
                    CommonPresenter commonPresenter = new CommonPresenter(getActivity(), globals, (AddRatingView) YajmaInProcessOrderFragment.this);
                    // parseDouble turns the string back into the star value, for example "3.5"
                    // into 3.5.
                    commonPresenter.AddRating(myOrderData.appointment_id, globals.getUserDetails().getmUserId(),
                            globals.getUserDetails().getmUserType(), Double.parseDouble(rating), editFeedback.getText().toString());
                }
            }
        });

        if (!dialog.isShowing())
            dialog.show();
        else
            dialog.hide();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list and adapter are emptied before the request, so rows stay blank until the
        // response arrives, and stay blank if the refresh fails.
        IsRefreshLoadMore = true;
        listMyOrder.clear();
        if (inProcessOrderAdapter != null) {
            inProcessOrderAdapter.doRefresh(listMyOrder);
        }
        GetMyOrder(userid, usertype, 4);
    }

    /**
     * Reuses the reject dialog layout as a yes/no confirmation by hiding its reason field and
     * relabelling its buttons. Back presses and outside taps cannot close it; No only dismisses
     * it.
     */
    public void showFinishDialog(MyOrdersModel.Data myOrderData) {

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow())
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CircleImageView iv_dialog = dialog.findViewById(R.id.img_dialog);


        Glide.with(getActivity())
                .load(R.drawable.icon_info)
                .into(iv_dialog);
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(getString(R.string.No));
        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.are_you_sure_rating));


        AppCompatEditText editTextReason = dialog.findViewById(R.id.editTextReason);
        editTextReason.setVisibility(View.GONE);

        AppCompatButton btn_reject = dialog.findViewById(R.id.btn_reject);
        btn_reject.setText(getString(R.string.Yes_finish));

        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOrderData.date_time.split(" ");
                // Sends the same finish update as onAddRatingSuccess, with this fragment as
                // CommonView so that onSuccess handles the reply.
                CommonPresenter commonPresenter = new CommonPresenter(getActivity(), globals, (CommonView) YajmaInProcessOrderFragment.this);
                // status 5 marks the appointment as finished
                commonPresenter.UpdateOrderStatus(myOrderData.appointment_id, 5, "",
                        myOrderData.end_time, globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), globals.getUserDetails().getmUserId(),
                        globals.getUserDetails().getmUserType(), myOrderData.panditji_id, 1);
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
    public void onSuccess(JSONObject jsonObject) {
        try {
            String res = jsonObject.getString("res");
            if (res.equals("1")) {
                GetMyOrder(userid, usertype, 4);
            } else {
                Globals.showToast(getActivity(), jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ANError anError) {
        // Same 401 and guest handling as the list load failure.
        if (anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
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
    public void onAddRatingSuccess(JSONObject jsonObject) {
        try {
            String res = jsonObject.getString("res");
            // Once the rating is stored, the analytics event is logged and the order is marked
            // finished with the same arguments as the no-rating path, so both paths end in
            // onSuccess.
            if (res.equals("1")) {
                bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                // Reads the order saved by showRatingDialog, which is the only place in this class
                // that sets myOrderdata.
                bundle.putInt("Appointment_id", myOrderdata.appointment_id);

                firebaseAnalytics.logEvent("Ratting_puja", bundle);

                CommonPresenter commonPresenter = new CommonPresenter(getActivity(), globals, (CommonView) this);
                commonPresenter.UpdateOrderStatus(myOrderdata.appointment_id, 5, "",
                        myOrderdata.end_time, globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), globals.getUserDetails().getmUserId(),
                        globals.getUserDetails().getmUserType(), myOrderdata.panditji_id, 1);
            } else {
                Globals.showToast(getActivity(), jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddRatingFailure(ANError anError) {
        // Same 401 and guest handling as the other failure callbacks.
        if (anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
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
    public void onShowStartProgress() {
        Globals.ShowHideProgressDialog(getActivity(), true);
    }

    @Override
    public void onHideStartProgress() {
        Globals.ShowHideProgressDialog(getActivity(), false);
    }

    @Override
    public void onAudioCallStartSuccess(JSONObject jsonObject) {
        // The blocking dialog is hidden here as well as in onHideStartProgress.
        Globals.ShowHideProgressDialog(getActivity(), false);
        AudioCallModel audioCallModel = new Gson().fromJson(jsonObject.toString(), AudioCallModel.class);
        // Only res "1" starts the call; any other value does nothing visible.
        if (audioCallModel.res.equals("1")) {
            String userName = audioCallModel.data.first_name + " " + audioCallModel.data.last_name;

            // The ongoing notification lets the user return to the call screen through its content
            // intent.
            createCallNotification(userName);

            // Every call detail from the response goes to the call screen as extras, and the
            // screen is started with request code 311.
            Intent sleepIntent = new Intent(getContext(), VideoCallActivity.class);
            sleepIntent.putExtra("ChannelId", audioCallModel.data.channel_id);
            sleepIntent.putExtra("ProfileImage", audioCallModel.data.profile_logo);
            sleepIntent.putExtra("Name", audioCallModel.data.first_name + " " + audioCallModel.data.last_name);
            sleepIntent.putExtra("NotificationsId", audioCallModel.data.notification_type);
            sleepIntent.putExtra("Sender_ID", audioCallModel.data.sender_id);
            sleepIntent.putExtra("Sender_Type", audioCallModel.data.sender_type);
            sleepIntent.putExtra("Receiver_ID", audioCallModel.data.receiver_id);
            sleepIntent.putExtra("AppointmentId", audioCallModel.data.appointment_id);
            sleepIntent.putExtra("Receiver_Type", audioCallModel.data.receiver_type);
            startActivityForResult(sleepIntent, 311);

            // A fresh bundle replaces the shared one, so a rating left in it is not sent with this
            // event.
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

        // The error body and code are logged before the same 401 and guest handling as the other
        // failures.
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else {
                Globals.ApiErrorMessage(getActivity());
            }
        } else {
            Globals.ApiErrorMessage(getActivity());
        }
    }
}
