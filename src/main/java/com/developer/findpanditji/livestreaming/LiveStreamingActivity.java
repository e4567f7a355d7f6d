/*
 * Lists the user's live streams and lets a row's start button begin a broadcast. On create, a
 * CommonPresenter built with the NotificationView callbacks fetches the stream data, and
 * pull-to-refresh repeats that fetch. The results either fill the adapter or show the empty view.
 * Tapping start opens a confirmation dialog, and confirming sends a start request through a second
 * CommonPresenter built with the CommonView callbacks. A successful start stores the channel name
 * and temporary token in config(), then the runtime permissions are checked or requested.
 * LiveActivity opens in the broadcaster role only when all of them are granted.
 */
package com.developer.findpanditji.livestreaming;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.NotificationView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements two presenter view interfaces so that list loading (the onNotification* methods) and
 * the start request (onShowProgress, onHideProgress, onSuccess, onFailure) report back through
 * separate callbacks of the same activity.
 */
public class LiveStreamingActivity extends BaseAppCompatActivity implements NotificationView, CommonView,
        OnRefreshListener, LiveStreamingAdapter.OnRecyclerviewClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    LiveStreamingAdapter liveStreamingAdapter;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    /**
     * Holds the last fetched rows; the adapter is given this same list object, so clearing it in
     * onRefresh also empties what the adapter shows.
     */
    ArrayList<LiveStreamModel.Data> listNotification;
    /**
     * Set to true once a pull-to-refresh begins; while it is true, onNotificationShowProgress
     * skips the blocking progress dialog.
     */
    boolean IsRefreshLoadMore = false;
    Globals globals;
    /**
     * Id of the stream whose start button was tapped last.
     */
    int stream_id;
    /**
     * Request code 16 (1 << 4); onRequestPermissionsResult ignores results that carry any other
     * code.
     */
    private static final int PERMISSION_REQ_CODE = 1 << 4;

    /**
     * Every entry must be granted before LiveActivity opens; checkPermission checks them in this
     * order and stops at the first one missing.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public LiveStreamingActivity() {
        listNotification = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        InitView();
    }

    private void InitView() {
        // The application object must be a Globals instance, or this cast throws
        // ClassCastException.
        globals = (Globals) getApplicationContext();
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is enabled; the list is loaded in one request with no paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.nav_live_stream), true);

        // Casting to NotificationView picks the presenter constructor whose results arrive at the
        // onNotification* callbacks.
        new CommonPresenter(this, globals, (NotificationView) this).GetLiveStreamData(globals.getUserDetails().getmUserId(),
                globals.getUserDetails().getmUserType());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up navigation reuses the back path, so both run Globals.GetBackIntent after the
        // default back handling.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onNotificationShowProgress() {
        if (!IsRefreshLoadMore)
            Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onNotificationHideProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onNotificationSuccess(JSONObject jsonObject) {
        LiveStreamModel model = new Gson().fromJson(jsonObject.toString(),LiveStreamModel.class);
        try {
            // The rows are shown only when res equals "1" and Globals.CheckArrayListIsEmpty
            // returns true for the data; every other outcome hides the list and shows the empty
            // view. A missing res key throws JSONException, which is only logged and leaves both
            // views as they were.
            if (jsonObject.getString("res").equals("1")) {
                div_no_data.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                if (Globals.CheckArrayListIsEmpty(model.data)) {
                    listNotification = model.data;
                    setAdapter();
                } else {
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
        // The refresh header is dismissed on every path, including the JSONException path.
        globals.DismissLoadMore(mSmartRefreshLayout);
    }

    @Override
    public void onNotificationFailure(ANError anError) {
        // Dismissed first so that the refresh header stops before any error dialog appears.
        globals.DismissLoadMore(mSmartRefreshLayout);
        // An invalid-token error opens the session-expired dialog leading to SignIn for signed-in
        // users; guests and all other errors get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser())
                globals.SessionExpiredDialog(this, SignIn.class);
            else
                Globals.ApiErrorMessage(this);
        } else
            Globals.ApiErrorMessage(this);
    }

    private void setAdapter() {
        if (listNotification != null) {
            // The adapter and its listener are created once and reused; later loads only hand it
            // the new list.
            if (liveStreamingAdapter == null) {
                liveStreamingAdapter = new LiveStreamingAdapter(this, globals);
                liveStreamingAdapter.registerListener(this);
            }
            liveStreamingAdapter.doRefresh(listNotification);
            // The layout manager and adapter are attached only on the first call, so refreshes
            // don't reset the RecyclerView.
            if (rv_list.getAdapter() == null) {
                rv_list.setHasFixedSize(false);
                rv_list.setLayoutManager(new LinearLayoutManager(this));
                rv_list.setAdapter(liveStreamingAdapter);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        IsRefreshLoadMore = true;
        // Clearing the list and pushing it to the adapter before the new request empties the
        // screen while the fetch runs.
        listNotification.clear();
        if (liveStreamingAdapter != null)
            liveStreamingAdapter.doRefresh(listNotification);
        new CommonPresenter(this, globals, (NotificationView) this).GetLiveStreamData(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
    }

    @Override
    public void onStartClick(int position, LiveStreamModel.Data data) {

        stream_id = data.live_streaming_id;

        showConfirmationDialog(stream_id);
    }

    private void showConfirmationDialog(int liveStreamId) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        // Reuses the reject dialog layout: the reason field is hidden below, and the buttons are
        // relabelled as No and start.
        dialog.setContentView(R.layout.dialog_reject);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        CircleImageView img_dialog = dialog.findViewById(R.id.img_dialog);
        Glide.with(this).load(R.drawable.icon_info).into(img_dialog);

        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(getString(R.string.NO));
        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText(R.string.msg_start_live_stream);


        AppCompatEditText editTextReason = dialog.findViewById(R.id.editTextReason);
        editTextReason.setVisibility(View.GONE);

        AppCompatButton btn_reject = dialog.findViewById(R.id.btn_reject);
        btn_reject.setText(R.string.start_it);
        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // When getCallState returns false, the call-running message is shown and no start
                // request is sent.
                if (!globals.getCallState(LiveStreamingActivity.this)) {
                    Globals.showToast(LiveStreamingActivity.this, getString(R.string.msg_call_running));
                } else {
                    doRequestStartLiveStream(liveStreamId);
                }
            }
        });

        if (!dialog.isShowing())
            dialog.show();
        else
            dialog.hide();
    }


    private void doRequestStartLiveStream(int liveStreamId) {
        // Casting to CommonView routes this request's progress and results to onShowProgress,
        // onHideProgress, onSuccess and onFailure.
        new CommonPresenter(this, globals, (CommonView) this).StartLiveStreaming(globals.getUserDetails().getmUserId(),
                globals.getUserDetails().getmUserType(), liveStreamId);
    }

    @Override
    public void onShowProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        StartLiveStreamingModel model = new Gson().fromJson(jsonObject.toString(), StartLiveStreamingModel.class);
        // Only res "1" continues; any other value ends here with no message.
        if (model.res.equals("1")) {
            // The channel name and temporary token are stored in config() before navigation;
            // RtcBaseActivity.joinChannel reads these same config values when it joins.
            config().setChannelName(model.data.channel_id);
            config().setTemp_token(model.data.temp_token);
            checkPermission();
        }
    }

    private void gotoLiveActivity(int role) {
        // Copying the current intent keeps its extras for LiveActivity, which also receives the
        // role under key_client_role.
        Intent intent = new Intent(getIntent());
        intent.putExtra("key_client_role", role);
        intent.setClass(getApplicationContext(), LiveActivity.class);
        startActivity(intent);
    }


    @Override
    public void onFailure(ANError anError) {
        // Same token-expiry handling as onNotificationFailure, but with no refresh header to
        // dismiss.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser())
                globals.SessionExpiredDialog(this, SignIn.class);
            else
                Globals.ApiErrorMessage(this);
        } else
            Globals.ApiErrorMessage(this);

    }

    private boolean permissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQ_CODE) {
            // Forwards only if results were returned and every one is granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                // Each result overwrites granted, and the loop stops at the first denial, so a
                // single denial is enough to show the toast instead of forwarding.
                granted = (result == PackageManager.PERMISSION_GRANTED);
                if (!granted) break;
            }

            if (granted) {
                resetLayoutAndForward();
            } else {
                toastNeedPermissions();
            }
        }
    }

    private void toastNeedPermissions() {
        Toast.makeText(this, "Necessary permissions acquired", Toast.LENGTH_LONG).show();
    }


    private void checkPermission() {
        // Starts as true so that a fully granted set skips the system request and forwards at
        // once.
        boolean granted = true;
        for (String per : PERMISSIONS) {
            if (!permissionGranted(per)) {
                granted = false;
                break;
            }
        }

        if (granted) {
            resetLayoutAndForward();
        } else {
            requestPermissions();
        }
    }

    private void resetLayoutAndForward() {
        // 1 = broadcaster role
        gotoLiveActivity(1);
    }
}
