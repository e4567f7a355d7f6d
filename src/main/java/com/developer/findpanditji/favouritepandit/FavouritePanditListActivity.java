/*
 * Shows the signed-in user's favourite pandits in a pull-to-refresh list and turns each row action
 * into chat, audio call, map directions, appointment booking or favourite toggling. The list loads
 * through CommonPresenter the first time the network is reported as connected, reloads on
 * pull-to-refresh and reloads after each favourite change, and the presenter reports back through
 * the view callbacks this activity implements. Booking is a round trip: AppointmentActivity
 * returns a filled request model, a confirmation dialog shows it, and confirming sends it through
 * the presenter. Guest users get a guest dialog instead of chat, call, appointment, video call and
 * favourite actions.
 */
package com.developer.findpanditji.favouritepandit;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.AppointmentActivity;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.call.AudioCallActivity;
import com.developer.findpanditji.chat.ChatActivity;
import com.developer.findpanditji.favouritepandit.adapter.FavouritePanditAdapter;
import com.developer.findpanditji.models.AudioCallModel;
import com.developer.findpanditji.models.FavUnFavModel;
import com.developer.findpanditji.models.FavouritePanditListModel;
import com.developer.findpanditji.models.appoitment.AddAppoitmentRequestModel;
import com.developer.findpanditji.mvp.AppoitmentView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.FavUnFavView;
import com.developer.findpanditji.mvp.FavouritePanditView;
import com.developer.findpanditji.mvp.audio.AudioCallStartView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class FavouritePanditListActivity extends BaseAppCompatActivity implements OnRefreshListener, FavouritePanditView, FavUnFavView, AudioCallStartView, FavouritePanditAdapter.OnRecyclerClickEvent, AppoitmentView {
    /**
     * Intent extra keys that ChatActivity reads for the other party's id, chat channel and profile
     * image url.
     */
    public static final String BT_UserId = "UserId";
    public static final String BT_url = "url";
    public static final String BT_Chat_Channel = "Chat_Channel";
    /**
     * Request code shared by the first booking launch and the "edit" relaunch, so both results
     * come back to onActivityResult and reopen the confirmation dialog.
     */
    private final int ACTIVITY_REQUEST_CODE = 100;
    FavouritePanditListActivity activity;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rcFindPanditList)
    RecyclerView rcFindPanditList;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    /**
     * Set only by onRefresh, so a failed load shows the empty-state view only after the user has
     * pulled to refresh.
     */
    boolean IsRefreshLoadMore = false;

    /**
     * Holds the rows on screen; a successful load replaces this reference with the parsed list,
     * and onRefresh clears it in place.
     */
    ArrayList<FavouritePanditListModel.Rows> listFavPandit = new ArrayList<>();
    FavouritePanditAdapter favouritePanditAdapter;
    /**
     * Becomes true on the first successful load and stays true, so later reconnects do not fetch
     * the list again.
     */
    private boolean isLoaded;

    NotificationManager notificationManager;
    Globals globals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_pandit_list);
        ButterKnife.bind(this);
        activity = this;
        intiview();
    }


    private void intiview() {

        // The application object is cast to Globals, which holds the logged-in user's details and
        // the guest flag used throughout.
        globals = (Globals) getApplicationContext();

        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.favourite_pandit), true);

        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableRefresh(true);

        // Only pull-to-refresh is enabled; the whole favourite list comes back in one response, so
        // there is no paging.
        mSmartRefreshLayout.setEnableLoadMore(false);

        // Kept for createCallNotification, which posts the ongoing-call notification through it.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);

        // The first fetch happens here rather than in onCreate, so the list waits until the base
        // activity reports connectivity; after a success, isLoaded stops repeat loads when the
        // connection drops and returns.
        if (isConnected && !isLoaded) {

            new CommonPresenter(this, globals, (FavouritePanditView) this)
                    .getFavoritePanditji(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(activity);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes toolbar up navigation through the same back handling, including the
        // Globals.GetBackIntent call.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onFavouritePanditShowProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onFavouritePanditHideProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onFavouritePanditSuccess(JSONObject jsonObject) {
        // Marked loaded before parsing, so even an empty or "res" != "1" answer counts as a
        // finished first load.
        isLoaded = true;
        Globals.ShowHideProgressDialog(this, false);
        // Gson parses the whole response into the model before "res" is checked; a JSONException
        // from reading "res" is only printed, and the refresh spinner is still dismissed below.
        FavouritePanditListModel findPanditListModel = new Gson().fromJson(jsonObject.toString(), FavouritePanditListModel.class);
        try {
            if (jsonObject.getString("res").equals("1")) {
                // When the helper returns true, the parsed rows become listFavPandit and the list
                // replaces the empty-state view; otherwise the empty-state view is shown.
                if (Globals.CheckArrayListIsEmpty(findPanditListModel.data.rows)) {

                    div_no_data.setVisibility(View.GONE);
                    rcFindPanditList.setVisibility(View.VISIBLE);
                    listFavPandit = findPanditListModel.data.rows;
                    setAdapter();

                } else {
                    div_no_data.setVisibility(View.VISIBLE);
                    rcFindPanditList.setVisibility(View.GONE);
                }
            } else {
                div_no_data.setVisibility(View.VISIBLE);
                rcFindPanditList.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stops the SmartRefreshLayout animation for both the first load and pull-to-refresh
        // responses.
        globals.DismissLoadMore(mSmartRefreshLayout);
    }

    @Override
    public void onFavouritePanditFailure(ANError anError) {
        Globals.ShowHideProgressDialog(activity, false);
        // An invalid-token error sends registered users to the session-expired dialog, which leads
        // to SignIn; guests and every other error code get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(this);
            }

        } else {
            Globals.ApiErrorMessage(this);
        }
        // Only after a pull-to-refresh, whose onRefresh already cleared the list, does a failure
        // swap the list for the empty-state view; a failed first load leaves the views as they
        // were.
        if (IsRefreshLoadMore && listFavPandit.isEmpty()) {
            div_no_data.setVisibility(View.VISIBLE);
            rcFindPanditList.setVisibility(View.GONE);
        }
        globals.DismissLoadMore(mSmartRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        IsRefreshLoadMore = true;

        {

            // Clearing the rows and pushing the empty list to the adapter removes stale pandits
            // before the new request, so a failed reload leaves an empty list rather than old
            // data.
            listFavPandit.clear();
            if (favouritePanditAdapter != null)
                favouritePanditAdapter.refreshList(listFavPandit);
            new CommonPresenter(activity, globals, (FavouritePanditView) this)
                    .getFavoritePanditji(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
        }

    }

    private void setAdapter() {

        {
            // The adapter is created once and reused; later loads only hand it the new list
            // through refreshList.
            if (favouritePanditAdapter == null) {
                favouritePanditAdapter = new FavouritePanditAdapter(this, listFavPandit, this);
            }
        }
        favouritePanditAdapter.refreshList(listFavPandit);
        // The layout manager and adapter are attached to the RecyclerView only the first time,
        // since setAdapter runs after every successful load.
        if (rcFindPanditList.getAdapter() == null) {
            rcFindPanditList.setHasFixedSize(false);
            rcFindPanditList.setLayoutManager(new LinearLayoutManager(this));
            rcFindPanditList.setAdapter(favouritePanditAdapter);
        }
    }


    /**
     * Both are set to null before each call confirmation and not read anywhere else in this class.
     */
    Date current;
    Calendar newDate;
    Dialog messageDialog;

    @Override
    public void OnRecyclerItemClick(FavouritePanditListModel.Rows findPanditListModelData, int pos, String mType) {
        // Every row action is ignored while the Globals double-click guard reports a repeat tap;
        // mType picks the action, compared without regard to case.
        if (!Globals.IsDobuleClick()) {
            if (mType.equalsIgnoreCase(AppConstants.DETAILS)) {
                Intent intent = new Intent(FavouritePanditListActivity.this, FavouritePanditDetails.class);
                intent.putExtra(AppConstants.INTENT_DATA_MODEL, findPanditListModelData);
                // Request code 201 matches nothing in onActivityResult, so returning from the
                // details screen changes nothing here.
                startActivityForResult(intent, 201);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }
            if (mType.equalsIgnoreCase(AppConstants.MESSAGE)) {
                if (globals.getGuestUser()) {
                    globals.GuestUserDialog(activity);
                }else {
                    Intent intent = new Intent(FavouritePanditListActivity.this, ChatActivity.class);
                    intent.putExtra(BT_UserId, String.valueOf(findPanditListModelData.panditji_id));
                    intent.putExtra(BT_Chat_Channel, "");
                    intent.putExtra("first_name", findPanditListModelData.pandtiji_fav_panditji_master.first_name);
                    intent.putExtra("last_name", findPanditListModelData.pandtiji_fav_panditji_master.last_name);
                    intent.putExtra(BT_url, findPanditListModelData.pandtiji_fav_panditji_master.profile_logo);
                    // The receiver type is passed as the string "1" for the pandit on the other
                    // side of the chat; the chat channel is left empty.
                    intent.putExtra("Receiver_Type", String.valueOf(1));
                    startActivity(intent);

                    Bundle params = new Bundle();
                    params.putInt("Panditji_id", findPanditListModelData.panditji_id);
                    String panditName = findPanditListModelData.pandtiji_fav_panditji_master.first_name + " " + findPanditListModelData.pandtiji_fav_panditji_master.last_name;
                    params.putString("Panditji_name", panditName);

                }
            }
            if (mType.equalsIgnoreCase(AppConstants.CALL)) {
                if (globals.getGuestUser()) {
                    globals.GuestUserDialog(activity);
                }else {
                    newDate = null;
                    current = null;

                    showConfirmDialog(findPanditListModelData.panditji_id);
                }

            }
            if (mType.equalsIgnoreCase(AppConstants.MAP)) {
                // Directions open only when the pandit has both coordinates; the ACTION_VIEW
                // intent carries a maps URL with "lat,lng" as the destination, for example
                // daddr=12.9,77.5.
                if (findPanditListModelData.pandtiji_fav_panditji_master.lat != null && findPanditListModelData.pandtiji_fav_panditji_master.lng != null) {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + findPanditListModelData.pandtiji_fav_panditji_master.lat + "," + findPanditListModelData.pandtiji_fav_panditji_master.lng));
                    startActivity(intent);
                } else {
                    Globals.showToast(FavouritePanditListActivity.this, getString(R.string.something_went_wrong_try_again_later));
                }
            }
            if (mType.equalsIgnoreCase(AppConstants.APPOINTMENT)) {
                if (globals.getGuestUser()) {
                    globals.GuestUserDialog(activity);
                }else {
                    Intent intent = new Intent(FavouritePanditListActivity.this, AppointmentActivity.class);
                    intent.putExtra("Name", findPanditListModelData.pandtiji_fav_panditji_master.first_name + " " + findPanditListModelData.pandtiji_fav_panditji_master.last_name);
                    intent.putExtra("UserName", globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                    intent.putExtra("Mobile", globals.getUserDetails().getmMobileNo());
                    intent.putExtra("Id", findPanditListModelData.panditji_id);
                    // The dial code comes from the first entry of panditji_data, so that list
                    // needs at least one element for this action.
                    intent.putExtra("dialCode", findPanditListModelData.pandtiji_fav_panditji_master.panditji_data.get(0).dial_code);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            }
            if (mType.equalsIgnoreCase("VIDEO_CALL")) {

                    if(!globals.getGuestUser()){
                        // A pandit whose video_call flag is false produces a "not enabled" toast;
                        // when it is true this branch takes no further step.
                        if (!findPanditListModelData.pandtiji_fav_panditji_master.video_call) {
                            Globals.showToast(FavouritePanditListActivity.this, getString(R.string.this_feature_is_not_enabled_now));
                        }
                    }else {
                       globals.GuestUserDialog(activity);
                    }

            }
            if (mType.equalsIgnoreCase("FAV")) {
                if(globals.getGuestUser()){
                    globals.GuestUserDialog(activity);
                }else {
                    if (findPanditListModelData.pandtiji_fav_panditji_master != null) {
                        // A row already marked favourite (fav_flag 1) sends flag 0 with its
                        // favorite_panditji_id to remove it; otherwise, or when the pandit master
                        // data is missing, flag 1 with id 0 asks to add it.
                        if (findPanditListModelData.fav_flag == 1) {
                            new CommonPresenter(activity, globals, (FavUnFavView) this).FavUnFavPandit(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), findPanditListModelData.panditji_id, 0, findPanditListModelData.favorite_panditji_id);
                        } else {
                            new CommonPresenter(activity, globals, (FavUnFavView) this).FavUnFavPandit(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), findPanditListModelData.panditji_id, 1, 0);
                        }
                    } else {
                        new CommonPresenter(activity, globals, (FavUnFavView) this).FavUnFavPandit(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), findPanditListModelData.panditji_id, 1, 0);
                    }
                }
            }
        }

    }

    /**
     * Builds a yes/no prompt from the shared dialog_reject layout by hiding its reason field and
     * relabelling its buttons; it cannot be cancelled with back or outside taps, so one of the two
     * buttons must close it.
     */
    public void showConfirmDialog(int panditjiId) {
        Dialog dialog = new Dialog(FavouritePanditListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        final CircleImageView img_dialog = (CircleImageView) dialog.findViewById(R.id.img_dialog);
        Glide.with(this).load(R.drawable.icon_info).into(img_dialog);
        AppCompatButton btncancel = (AppCompatButton) dialog.findViewById(R.id.btn_cancel);
        btncancel.setText(getString(R.string.NO));
        AppCompatTextView tv_title = (AppCompatTextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText(R.string.msg_start_call);

        AppCompatEditText edittextReason = (AppCompatEditText) dialog.findViewById(R.id.editTextReason);
        edittextReason.setVisibility(View.GONE);
        btncancel.setOnClickListener(v -> dialog.dismiss());
        AppCompatButton btnRejectok = (AppCompatButton) dialog.findViewById(R.id.btn_reject);
        btnRejectok.setText(R.string.start_it);
        btnRejectok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // getCallState returning false is treated as a call already running, so the user
                // gets a toast and no new call is requested.
                if (!globals.getCallState(FavouritePanditListActivity.this)) {

                    Globals.showToast(FavouritePanditListActivity.this, getString(R.string.msg_call_running));
                    return;
                }
                doRequestStartAudioCall(panditjiId);
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    private void doRequestStartAudioCall(int panditjiId) {
        // Sends the caller's type and id, the constant 1 and the pandit id; the answer comes back
        // through onAudioCallStartSuccess or onAudioCallStartFailure.
        new CommonPresenter(activity, globals, (AudioCallStartView) this)
                .StartAudioCall(globals.getUserDetails().getmUserType(), globals.getUserDetails().getmUserId(), 1, panditjiId);

    }


    //*********************************** Audio Call API Implemetation ********************************************//
    @Override
    public void onShowStartProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onHideStartProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onAudioCallStartSuccess(JSONObject jsonObject) {
        AudioCallModel model = new Gson().fromJson(jsonObject.toString(), AudioCallModel.class);
        // Only a "res" of "1" posts the ongoing-call notification and opens AudioCallActivity with
        // the channel, caller, receiver and notification fields from the response; any other
        // result is silently ignored.
        if (model.res.equals("1")) {
            String callName = model.data.first_name + " " + model.data.last_name;
            createCallNotification(callName);
            Intent intent = new Intent(FavouritePanditListActivity.this, AudioCallActivity.class);
            intent.putExtra("ChannelId", model.data.channel_id);
            intent.putExtra("ProfileImage", model.data.profile_logo);
            intent.putExtra("Name", model.data.first_name + " " + model.data.last_name);
            intent.putExtra("NotificationsId", model.data.notification_type);
            intent.putExtra("Sender_ID", model.data.sender_id);
            intent.putExtra("Sender_Type", model.data.sender_type);
            intent.putExtra("Receiver_ID", model.data.receiver_id);
            intent.putExtra("Receiver_Type", model.data.receiver_type);
            // Request code 311 is not handled in onActivityResult, so the end of the call causes
            // no action here.
            startActivityForResult(intent, 311);
        }
    }


    private void createCallNotification(String callName) {

        // A random id in 0 to 2999 lets successive call notifications usually get separate slots
        // instead of replacing each other.
        int notifyID = new Random().nextInt(3000);
        // Notification channels exist only from Android 8.0; this one has no sound but has lights
        // and vibration, and creating it again with the same id reuses the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel("MISSED_CALL_CHANNEL", "MISSED_CALL_CHANNEL_NAME", importance);
            notificationChannel.setDescription("MISSED_CALL_CHANNEL_DESC");
            notificationChannel.enableLights(true);
            notificationChannel.setSound(null, null);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // The tap target reopens AudioCallActivity without the call extras;
        // FLAG_ACTIVITY_SINGLE_TOP makes a running call screen on top of the stack receive it
        // instead of a new copy starting.
        Intent intent = new Intent(this, AudioCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "MISSED_CALL_CHANNEL")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pendingIntent)
                .setContentTitle(callName)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContentText("Ongoing voice call")
                .setOngoing(true);
        Notification notification = builder.build();
        // The notification is built as ongoing, so it cannot be swiped away; FLAG_AUTO_CANCEL
        // makes tapping it remove it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notifyID, notification);
    }

    @Override
    public void onAudioCallStartFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // Same token handling as the list failure: registered users see the session-expired
        // dialog, guests and other errors get the generic message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    //************************************ Add Remove Favourite By User Implementation *******************************
    @Override
    public void onShowFavProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onHideFavProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onFavSuccess(JSONObject jsonObject) {
        Globals.ShowHideProgressDialog(activity, false);
        FavUnFavModel model = new Gson().fromJson(jsonObject.toString(), FavUnFavModel.class);
        // The toast follows the flag the server returns, then the whole list is fetched again so a
        // removed pandit drops out of the favourites.
        if (model.res.equals("1")) {
            if (model.data.fav_flag == 1) {
                Globals.showToast(this, getString(R.string.msg_fav));
            } else {
                Globals.showToast(this, getString(R.string.msg_unfav));
            }
            new CommonPresenter(activity, globals, (FavouritePanditView) this)
                    .getFavoritePanditji(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());


        }
    }

    @Override
    public void onFavFailure(ANError anError) {
        Globals.ShowHideProgressDialog(activity, false);
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if(!globals.getGuestUser()){
                globals.SessionExpiredDialog(this, SignIn.class);
            }else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the booking request code is handled; the returned extra is
        // expected to hold the filled AddAppoitmentRequestModel.
        if (requestCode == ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            AddAppoitmentRequestModel model = (AddAppoitmentRequestModel) data.getSerializableExtra(AppConstants.PANDIT_CONFIRMATION);
            {
                showConfirmationDialog(model);

            }

        }
    }

    /**********************************
     * Dialog for show appointment detail
     *********************************/

    Dialog appointmentDialog;

    private void showConfirmationDialog(AddAppoitmentRequestModel model) {
        // Keeps a single confirmation dialog; a second result arriving while one is showing is
        // dropped.
        if (appointmentDialog != null && appointmentDialog.isShowing()) {
            return;
        }
        appointmentDialog = new Dialog(activity);
        appointmentDialog.setContentView(R.layout.dynamic_dialog);
        appointmentDialog.setCanceledOnTouchOutside(false);
        appointmentDialog.setCancelable(false);
        appointmentDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        appointmentDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        LinearLayout div_appointment_confirm = appointmentDialog.findViewById(R.id.div_appointment_confirm);
        div_appointment_confirm.setVisibility(View.VISIBLE);
        AppCompatTextView txt_title = appointmentDialog.findViewById(R.id.txt_title);
        txt_title.setText(getString(R.string.awaiting_panditji_response));
        AppCompatTextView txt_name = appointmentDialog.findViewById(R.id.txt_name);
        txt_name.setText(model.getUserName());
        AppCompatTextView txt_address = appointmentDialog.findViewById(R.id.txt_address);
        txt_address.setText(model.getUserLocation());

        String panditName = model.getPanditName();
        AppCompatTextView txt_pandit_name = appointmentDialog.findViewById(R.id.txt_pandit_name);
        txt_pandit_name.setText(panditName);

        AppCompatTextView txt_pandit_mobile = appointmentDialog.findViewById(R.id.txt_pandit_mobile_no);
        // The pandit's number is shown with the dial code in brackets, for example "(+91)
        // 9876543210".
        txt_pandit_mobile.setText(String.format("%s%s", "(" + model.getDial_code() + ") ", model.getMobileNo()));
        AppCompatTextView txt_puja_type = appointmentDialog.findViewById(R.id.txt_puja_type);
        txt_puja_type.setText(String.valueOf(model.getSelectedPujaName()));
        AppCompatTextView txt_date_time = appointmentDialog.findViewById(R.id.txt_date);
        txt_date_time.setText(model.getDate());

        AppCompatTextView txt_time = appointmentDialog.findViewById(R.id.txt_time);
        txt_time.setText(model.getTime());
        String onlyTime = txt_time.getText().toString();
        // The time text is parsed as UTC and formatted again in the device's zone only for the
        // log; for example 10:30 is read as 10:30 UTC and, on a device set to UTC+05:30, logged as
        // 16:00.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm a", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date time = null;
        try {
            time = sdf.parse(onlyTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        sdf.setTimeZone(TimeZone.getDefault());
        Log.e("time==>", sdf.format(time));

        AppCompatButton btn_cancel_request = appointmentDialog.findViewById(R.id.btn_cancel_request);
        AppCompatButton btn_confirm_request = appointmentDialog.findViewById(R.id.btn_confirm_request);
        btn_cancel_request.setText(getString(R.string.edit));
        btn_confirm_request.setText(getString(R.string.ok));

        AppCompatImageView iv_close = appointmentDialog.findViewById(R.id.iv_close);
        iv_close.setVisibility(View.VISIBLE);
        iv_close.setOnClickListener(view -> {
            appointmentDialog.dismiss();
        });

        // Confirm sends every field of the returned model to addAppointment; the dialog stays open
        // until onAppoitmentSuccess sees a "res" of "1".
        btn_confirm_request.setOnClickListener(view -> {
            if (!Globals.IsDobuleClick()) {

                new CommonPresenter(this, globals, (AppoitmentView) this).addAppointment(model.getUsertType(), model.getUserId(), model.getDial_code(), model.getMobileNo(), model.getUserName(), model.getUserLocation(), model.getSelectedPujaId(), model.getLatitude(), model.getLongitude(), model.getAreaName(), model.getCityName(), model.getStateName(), model.getUtcDateTime(), model.getPanditji_id(), model.getModePuja(), model.getPara_value_id(), model.getWith_puja_samagri());

            }
        });

        // Edit closes the dialog and reopens AppointmentActivity with the same model under
        // ACTIVITY_REQUEST_CODE, so the edited result comes back to onActivityResult and shows a
        // new confirmation dialog.
        btn_cancel_request.setOnClickListener(view -> {
            appointmentDialog.dismiss();
            openAppointmentActivity(model);
        });

        appointmentDialog.show();
    }


    @Override
    public void onShowAppointmentProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    private void openAppointmentActivity(AddAppoitmentRequestModel model) {
        Intent intent = new Intent(activity, AppointmentActivity.class);
        intent.putExtra(AppConstants.PANDIT_CONFIRMATION, model);
        startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void onAppoitmentSuccess(JSONObject jsonObject) {
        try {

            // The server's "msg" is shown whether or not the booking succeeded; only a "res" of
            // "1" then closes the confirmation dialog, leaving it open so the user can edit or
            // retry.
            showMessageDialog(jsonObject.getString("msg"), getString(R.string.appointment));

            if (jsonObject.getString("res").equals("1")) {
                appointmentDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAppoitmentFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // Token expiry for registered users leads to the session-expired dialog; the confirmation
        // dialog stays open in every failure case.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if(!globals.getGuestUser()){
                globals.SessionExpiredDialog(activity, SignIn.class);
            }else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    private void showMessageDialog(String msg, String appointment) {
        // Only one message dialog is shown at a time; a message arriving while one is visible is
        // dropped, and the dialog closes only through its button.
        if (messageDialog != null && messageDialog.isShowing()) {
            return;
        }
        messageDialog = new Dialog(activity);
        messageDialog.setContentView(R.layout.message_dialog);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        messageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tv = messageDialog.findViewById(R.id.tv_messsage);
        AppCompatTextView title = messageDialog.findViewById(R.id.txt_title);
        title.setText(appointment);
        AppCompatButton btn_confirm_request = messageDialog.findViewById(R.id.btn_confirm_request);
        tv.setText(msg);
        btn_confirm_request.setOnClickListener(view -> {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }


}
