/*
 * Shows a read-only list of the signed-in user's availability entries. onCreate binds the views,
 * prepares the RecyclerView with an AvailabilityListAdapter whose edit and delete controls are
 * hidden, and asks CommonPresenter for the entries using the user id and type from Globals. The
 * presenter reports back through the PanditAvailabilityView callbacks: show and hide progress,
 * success with the raw JSON response, or failure with the network error. On success, either the
 * list or the empty-state layout is made visible, depending on the response.
 */
package com.developer.findpanditji.availability;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.availability.model.PanditAvailabilityModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.PanditAvailabilityView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailabilityHistoryActivity extends BaseAppCompatActivity implements PanditAvailabilityView {

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    @BindView(R.id.rv_availability)
    RecyclerView rv_availability;
    private Globals globals;
    PanditAvailabilityModel userAvailabilityModel;
    private AvailabilityListAdapter availabilityListAdapter;
    /**
     * Refers to the same list handed to the adapter on the last load that had entries.
     */
    ArrayList<PanditAvailabilityModel.Data> listAvailability=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_availability_history);
        InitView();
        setAdapter();
        // InitView must run before this line to set globals, and setAdapter must run first so the
        // success callback has an adapter to refresh.
        new CommonPresenter(this, globals, this).panditjiAvailability(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
    }

    private void InitView() {
        ButterKnife.bind(this);
        // The application object is cast to Globals, so the app must be configured with that
        // application class or this line throws.
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.availability_history), true);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onPanditAvailabilityShowProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onPanditAvailabilityHideProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onPanditAvailabilitySuccess(JSONObject object) {
        // The whole response is parsed before res is checked, so a failed response still produces
        // a model, but its data is then ignored.
        userAvailabilityModel = new Gson().fromJson(object.toString(), PanditAvailabilityModel.class);
        try {
            // A res of 1 marks success, and any other value shows the empty state. If res is
            // absent, getString throws JSONException and the visibility of both views is left
            // unchanged.
            if (object.getString("res").equals("1")) {
                div_no_data.setVisibility(View.GONE);
                rv_availability.setVisibility(View.VISIBLE);
                // When Globals.CheckArrayListIsEmpty returns true, the entries are shown; when it
                // returns false, the empty state replaces the list even though res was 1.
                if (Globals.CheckArrayListIsEmpty(userAvailabilityModel.data)) {
                    listAvailability=userAvailabilityModel.data;
                    availabilityListAdapter.doRefresh(userAvailabilityModel.data);
                } else {
                    div_no_data.setVisibility(View.VISIBLE);
                    rv_availability.setVisibility(View.GONE);
                }
            } else {
                div_no_data.setVisibility(View.VISIBLE);
                rv_availability.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPanditAvailabilityFailure(ANError anError) {
        // An invalid-token error sends a signed-in user to the session-expired dialog leading to
        // SignIn; guests, and every other error code, get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser())
                globals.SessionExpiredDialog(this, SignIn.class);
            else
                Globals.ApiErrorMessage(this);
        } else
            Globals.ApiErrorMessage(this);
    }

    private void setAdapter() {
        // Both checks let setAdapter run more than once without replacing the adapter or the
        // layout manager.
        if (availabilityListAdapter == null) {
            availabilityListAdapter = new AvailabilityListAdapter(this);
        }
        if (rv_availability.getAdapter() == null) {
            rv_availability.setHasFixedSize(false);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            rv_availability.setLayoutManager(mLayoutManager);
            rv_availability.setAdapter(availabilityListAdapter);
            // History entries are read-only: the edit and delete rows are hidden for every item,
            // and this screen never calls registerListener.
            availabilityListAdapter.setEditable(false);
        }
    }
}
