/*
 * Shows a three-column grid of live darshan entries fetched through CommonPresenter, which reports
 * back through the CommonView callbacks onShowProgress, onHideProgress, onSuccess and onFailure.
 * The fetch starts from onNetworkConnectionChanged and repeats on each reconnect until a response
 * reaches onSuccess, which sets isLoaded. Tapping an item opens LiveDarshanVideoView through
 * activityResultLauncher, and the list is fetched again when that screen returns RESULT_OK.
 * Signed-in users are sent with their id and type; without user details both are sent as 0.
 */
package com.developer.findpanditji.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.LiveDarshanAdapter;
import com.developer.findpanditji.models.LiveDarshanModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveDarshan extends BaseAppCompatActivity implements CommonView, LiveDarshanAdapter.OnRecyclerItemClickEvent {

    Context context;
    Globals globals;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    @BindView(R.id.rcEasyPoojaList)
    RecyclerView rcEasyPoojaList;
    @BindView(R.id.textViewMessage)
    AppCompatTextView textViewMessage;

    LiveDarshanAdapter liveDarshanAdapter;
    /**
     * Becomes true on the first onSuccess, whatever its res value; onFailure leaves it false, so
     * the next reconnect retries the fetch.
     */
    private boolean isLoaded = false;

    FirebaseAnalytics firebaseAnalytics;
    /**
     * Shared across item clicks for analytics; each signed-in click rewrites every key before
     * logging, so values from an earlier click never reach a later event.
     */
    Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_darshan);
        ButterKnife.bind(this);
        context = this;
        InitView();
    }

    private void InitView() {
        // The application object is cast to Globals; the fetch, result and click handlers all read
        // user details from it.
        globals = (Globals) getApplicationContext();
        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.live_darshan), true);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        // Fetches only while connected and before a successful response; guests, who have no user
        // details, are sent user id 0 and type 0.
        if (isConnected && !isLoaded) {
            if (globals.getUserDetails() != null) {
                new CommonPresenter(this, globals, this).ApiGetLiveDarshan(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
            } else {
                new CommonPresenter(this, globals, this).ApiGetLiveDarshan(0, 0);
            }
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. The callback refetches only on RESULT_OK, which
     * LiveDarshanVideoView sets after its view count call succeeds; if that call did not succeed
     * the result stays RESULT_CANCELED and nothing reloads.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        if (globals.getUserDetails() != null) {
                            new CommonPresenter(LiveDarshan.this, globals, LiveDarshan.this).ApiGetLiveDarshan(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
                        } else {
                            new CommonPresenter(LiveDarshan.this, globals, LiveDarshan.this).ApiGetLiveDarshan(0, 0);
                        }
                    }
                }
            });

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    /**
     * Routes the toolbar up arrow through the same back handling as the hardware back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowProgress() {
        Globals.ShowHideProgressDialog(context, true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(context, false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        isLoaded = true;
        // The response is read twice: Gson maps res, message and data into LiveDarshanModel, while
        // the note text is taken from the raw JSON below.
        LiveDarshanModel LiveDarshanModel = new Gson().fromJson(response.toString(), LiveDarshanModel.class);
        Log.e("EasyPoojaStore", response.toString());
        // res "1" marks success; any other value shows the empty panel and toasts the server's
        // message.
        if (LiveDarshanModel.res.equals("1")) {
            // A missing message key throws JSONException, which is only printed, so the list is
            // still shown.
            try {
                textViewMessage.setText("Note : " +response.getString("message"));
                textViewMessage.setSelected(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            div_no_data.setVisibility(View.GONE);
            rcEasyPoojaList.setVisibility(View.VISIBLE);
            // When Globals.CheckArrayListIsEmpty returns true the items are bound; when it returns
            // false the empty panel replaces the list.
            if (Globals.CheckArrayListIsEmpty(LiveDarshanModel.data)) {
                BindDataWithRecyclerView(LiveDarshanModel.data);
            } else {
                div_no_data.setVisibility(View.VISIBLE);
                rcEasyPoojaList.setVisibility(View.GONE);

            }
        } else {
            div_no_data.setVisibility(View.VISIBLE);
            rcEasyPoojaList.setVisibility(View.GONE);
            Globals.showToast(context, LiveDarshanModel.message);
        }
    }


    /**
     * Builds a fresh adapter on every call, so a refetch replaces the grid contents instead of
     * adding to them; the three-column layout manager is also reset each time.
     */
    private void BindDataWithRecyclerView(ArrayList<LiveDarshanModel.Data> favDataList) {
        liveDarshanAdapter = new LiveDarshanAdapter(this, favDataList,this);
        rcEasyPoojaList.setLayoutManager(new GridLayoutManager(context, 3));
        rcEasyPoojaList.setAdapter(liveDarshanAdapter);
        liveDarshanAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(ANError anError) {
        // An invalid-token error sends signed-in users to the session-expired dialog leading to
        // SignIn; guests and every other error get the generic API error message. isLoaded stays
        // false, so the next reconnect tries again.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(context);
            }
        } else {
            Globals.ApiErrorMessage(context);
        }
    }

    @Override
    public void OnItemClick(LiveDarshanModel.Data data, int position) {
        // Passes the item's id, video link and name under the keys ID, VIDEO and NAME that
        // LiveDarshanVideoView reads.
        activityResultLauncher.launch(new Intent(LiveDarshan.this, LiveDarshanVideoView.class)
                .putExtra("ID",data.templelivedarshan_id)
                .putExtra("VIDEO",data.link)
                .putExtra("NAME",data.name));
        // Analytics are logged only for signed-in users; guests open the video without an event.
        if (globals.getUserDetails() != null) {
            bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
            bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
            bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
            bundle.putString("Video_name", data.name);
            bundle.putString("screen_name", "Live Darshan");
            firebaseAnalytics.logEvent("Live_Darshan", bundle);
        }
    }
}
