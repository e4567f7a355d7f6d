/*
 * Fetches question-and-answer entries from the server and shows them in an expandable list,
 * starting once the network is reported connected. onNetworkConnectionChanged asks a
 * CommonPresenter for the entries in the app language. The presenter reports back through the
 * FAQView callbacks, which show or hide the progress HUD and then either build the list adapter or
 * show an error. Expanding a group sends a view-count request for that question and collapses the
 * group opened before it. The isLoaded flag keeps later reconnections from fetching again once a
 * response has arrived.
 */
package com.developer.findpanditji.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.ExpandableListAdapter;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.models.faq.AnswerModel;
import com.developer.findpanditji.models.faq.FaqDataModel;
import com.developer.findpanditji.models.faq.FaqResponseModel;
import com.developer.findpanditji.mvp.AddViewCountView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.FAQView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FAQActivity extends BaseAppCompatActivity implements FAQView {

    private static final String TAG = "FAQActivity";
    /**
     * Kept so that anonymous callbacks and the Globals helpers can use the activity as a context.
     */
    private FAQActivity activity;
    /**
     * Application object, cast in InitView and read for the language, the guest flag and session
     * handling, so it must be set before any network callback uses it.
     */
    Globals globals;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    @BindView(R.id.mExpandableListView)
    ExpandableListView mExpandableListView;
    KProgressHUD progressFlower;

    ExpandableListAdapter listAdapter;
    /**
     * Stays false after onFAQFailure, so the next connected callback retries the request. Any
     * onFAQSuccess call sets it, even when the server answers with an error message.
     */
    private boolean isLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);
        ButterKnife.bind(this);
        activity = this;
        InitView();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected) {
            if (!isLoaded) {
                // A new presenter is made for each request, with this activity as the FAQView that
                // receives the callbacks.
                CommonPresenter presenter = new CommonPresenter(activity, globals, this);
                presenter.requestFaqCall(globals.getAppLanguage());
            }
        }
    }

    private void InitView() {
        Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, getString(R.string.faq), true);
        globals = (Globals) getApplicationContext();
        progressFlower = ProgressUtil.initProgressBar(this);
        // Created and then hidden, so the HUD stays off until onShowFAQProgress.
        progressFlower.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling.
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Sends the toolbar's up arrow through the same back path before the default up
        // navigation.
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowFAQProgress() {
        progressFlower.show();
    }

    @Override
    public void onHideFAQProgress() {
        progressFlower.dismiss();
    }

    @Override
    public void onFAQSuccess(JSONObject resObj) {
        isLoaded = true;
        try {
            // Only a res value of "1" counts as success; any other value shows the server's msg. A
            // missing key throws JSONException, which is only printed, so the user sees nothing.
            if (resObj.getString("res").equals("1")) {
                Gson gson = new Gson();
                FaqResponseModel responseModel = gson.fromJson(resObj.toString(), FaqResponseModel.class);
                // Keyed by question id as text, and each value holds exactly one AnswerModel built
                // from that entry's answer, image and question. A repeated id replaces the earlier
                // entry, so two entries with id 7 leave a single group.
                HashMap<String, ArrayList<AnswerModel>> listDataChild = new HashMap<>();
                // A null or empty list still installs an adapter, built over the empty map.
                if (responseModel.getFaqDataModelArrayList() != null && !responseModel.getFaqDataModelArrayList().isEmpty()) {
                    for (FaqDataModel data : responseModel.getFaqDataModelArrayList()) {
                        Log.e(TAG, "onFAQSuccess: Questionid : " + data.getQuestion_id());
                        ArrayList<AnswerModel> listAnswerModel = new ArrayList<>();
                        AnswerModel answerModel = new AnswerModel();
                        answerModel.setAnswer(data.getAnswer());
                        answerModel.setImageUrl(data.getImage());
                        answerModel.setQuestion(data.getQuestion());
                        listAnswerModel.add(answerModel);
                        listDataChild.put(String.valueOf(data.getQuestion_id()), listAnswerModel);
                    }
                }

                // Each successful response replaces both the adapter and the expand listener.
                listAdapter = new ExpandableListAdapter(this, listDataChild);
                mExpandableListView.setAdapter(listAdapter);

                mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                    // Position of the last expanded group, -1 before any expansion. It lives in
                    // the listener instance, so it persists between calls.
                    int previousGroup = -1;

                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // The view-count callbacks are empty, so the outcome of the count request
                        // is ignored.
                        CommonPresenter presenter = new CommonPresenter(FAQActivity.this, globals, new AddViewCountView() {
                            @Override
                            public void onAddViewCountViewShowProgress() {
                            }

                            @Override
                            public void onAddViewCountViewHideProgress() {
                            }

                            @Override
                            public void onAddViewCountViewSuccess(JSONObject resObject) {

                            }

                            @Override
                            public void onAddViewCountViewFailure(ANError anError) {

                            }
                        });
                        // Sends the adapter's group object as text under the question id key. This
                        // happens on every expand event, so expanding the same group again counts
                        // again.
                        presenter.AddViewCount(AppConstants.faq, AppConstants.question_id,String.valueOf(listAdapter.getGroup(groupPosition)));
                        // Expanding group 2 after group 0 collapses group 0, so only the newest
                        // group stays open. Expanding the same position again collapses nothing.
                        if (groupPosition != previousGroup)
                            mExpandableListView.collapseGroup(previousGroup);
                        previousGroup = groupPosition;
                    }
                });
            } else {
                Globals.showToast(activity, resObj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFAQFailure(ANError anError) {
        progressFlower.dismiss();
        Log.e("CODE", "" + anError.getErrorCode());
        // An invalid-token error sends a signed-in user to the session-expired dialog, which leads
        // to SignIn. Guests, and every other error code, get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser())
                globals.SessionExpiredDialog(this, SignIn.class);
            else
                Globals.ApiErrorMessage(activity);
        } else
            Globals.ApiErrorMessage(activity);
    }
}
