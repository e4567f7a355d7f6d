/*
 * Shows one god's content as tabs. The selected GodModel.Data arrives as a serializable intent
 * extra. It sets the toolbar title and supplies the id for a CommonPresenter request, which is
 * sent once the network reports connected. When the response has res "1", its categories fill a
 * PageCollectionAdapter in the ViewPager2, whose swiping is disabled. A TabLayoutMediator labels
 * each tab and starts a BitmapAsyncTask to replace the tab's placeholder icon, and a one-time
 * tap-target tutorial is then queued over the tab strip. The isLoaded flag is set on the first
 * success response and stops later connectivity changes from repeating the request and its
 * analytics event.
 */
package com.developer.findpanditji.mygod;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.MahasangrahMasterDetailsView;
import com.developer.findpanditji.mygod.adapter.PageCollectionAdapter;
import com.developer.findpanditji.mygod.models.GodModel;
import com.developer.findpanditji.mygod.models.MahasangrahMasterModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

/**
 * Receives the results of the Mahasangrah master details request through the progress and
 * success/failure callbacks below, because it is passed to CommonPresenter as the view.
 */
public class MyGodActivity extends BaseAppCompatActivity implements MahasangrahMasterDetailsView {

    Typeface typeFace;
    MaterialTapTargetPrompt.Builder tapTargetPromptBuilder;
    MaterialTapTargetPrompt showingPrompt;
    RectanglePromptFocal promptFocal;

    /**
     * Starts as an empty instance, so god is non-null even when no extra arrives. getIntentData
     * may replace it with null if the extra itself holds null, which is why later code checks for
     * null.
     */
    GodModel.Data god = new GodModel.Data();
    private Globals globals;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    private KProgressHUD progressFlower;
    @BindView(R.id.img_jaap_history)
    AppCompatImageView img_jaap_history;
    @BindView(R.id.vp_festivals)
    ViewPager2 vp_god;
    @BindView(R.id.tl_months)
    TabLayout tl_options;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Stays false until a success callback arrives and is never reset. A failed request therefore
     * leaves it false, and the next reconnect sends the request again.
     */
    private boolean isLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_god);
        // init must come first because it runs ButterKnife.bind, and getIntentData writes the
        // title into the bound mCenterTitleToolbar.
        init();
        getIntentData();

        // Only prepares the shared prompt builder; the prompt itself is shown later, from
        // setupTabLayout, once the tabs exist.
        initSpotlight();
    }

    private void initSpotlight() {
        typeFace = ResourcesCompat.getFont(this, R.font.montserrat_medium);
        tapTargetPromptBuilder = new MaterialTapTargetPrompt.Builder(MyGodActivity.this)
                .setPrimaryTextTypeface(typeFace)
                .setSecondaryTextTypeface(typeFace)
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOutsidePrompt(true)
                .setBackgroundColour(ContextCompat.getColor(this, R.color.black_transparent));

        // A rectangular focal with zero target padding outlines tl_options exactly. It is reused
        // for every prompt this builder shows.
        promptFocal = new RectanglePromptFocal();
        promptFocal.setTargetPadding(0);
    }

    /**
     * If the extra is missing, god keeps its empty default, so the toolbar title stays unset and
     * any request uses the god_id of that default.
     */
    private void getIntentData() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("God_data")) {
                god = (GodModel.Data) getIntent().getSerializableExtra("God_data");
                if (god != null) {
                    Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, god.god_name, true);
                }
            }
        }
    }

    /**
     * Both connected and disconnected states update the network dialog. A request is sent only
     * when connected, with no load yet succeeded and god non-null. The analytics event is logged
     * with every request sent, so a failed load followed by a reconnect logs it again.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected) {
            if (!isLoaded && god != null) {
                new CommonPresenter(MyGodActivity.this, globals, MyGodActivity.this).MahasangrahMasterDetails(god.god_id, globals.getAppLanguage());
                Bundle bundle = new Bundle();
                // User fields are added only for a signed-in user; the god id, god name and screen
                // name are added in every case.
                if (globals.getUserDetails() != null) {
                    bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                    bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                    bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                    bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                }
                bundle.putString("God_id", String.valueOf(god.god_id));
                bundle.putString("God_name", god.god_name);
                bundle.putString("screen_name", this.getClass().getSimpleName());
                firebaseAnalytics.logEvent("God_Detail_view", bundle);
            }
        }
    }

    private void init() {
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        firebaseAnalytics = FirebaseAnalytics.getInstance(MyGodActivity.this);
        progressFlower = ProgressUtil.initProgressBar(this);
        // The HUD is created and then dismissed at once, so it stays hidden until onShowProgress.
        progressFlower.dismiss();

        // With swiping disabled, pages change only by selecting a tab in tl_options through the
        // mediator.
        vp_god.setUserInputEnabled(false);
        // The history icon becomes visible only for a signed-in user; otherwise it keeps the
        // visibility set in the layout.
        if (globals.getUserDetails() != null) {
            img_jaap_history.setVisibility(View.VISIBLE);
        }
        img_jaap_history.setOnClickListener(view -> {
            globals.setFlagFromMantra(false);
            Intent intent = new Intent(MyGodActivity.this, MantraJaapHistoryActivity.class);
            // Sends this god's id, whereas the list screen sends 0 under the same key.
            intent.putExtra("God_ID", god.god_id);
            startActivity(intent);
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up arrow through onBackPressed, so it gets the same
        // Globals.GetBackIntent handling as the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onHideProgress() {
        progressFlower.dismiss();
    }

    @Override
    public void onMahasangrahMasterDetailsSuccess(JSONObject responseData) {
        // Set before parsing, so a response whose res is not "1" also stops further automatic
        // requests. Such a response leaves the pager empty and shows no message.
        isLoaded = true;
        MahasangrahMasterModel model = new Gson().fromJson(responseData.toString(), MahasangrahMasterModel.class);
        if (model.res.equals("1")) {
            setupTabLayout(model.data);
        }
    }

    @Override
    public void onMahasangrahMasterDetailsFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // For an InvalidToken error code, a registered user gets the session-expired dialog
        // leading to SignIn. Guest users, and every other error code, get the generic API error
        // message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser())
                globals.SessionExpiredDialog(this, SignIn.class);
            else
                Globals.ApiErrorMessage(this);
        } else {
            Globals.ApiErrorMessage(this);
        }
    }

    private void setupTabLayout(ArrayList<MahasangrahMasterModel.Data> arrayList) {
        // If creating or setting the adapter throws, the error is only printed and the mediator is
        // still attached below.
        try {
            vp_god.setAdapter(new PageCollectionAdapter(this, arrayList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // attach() creates one tab per adapter item and calls the lambda with that position, so
        // each index into arrayList matches its page.
        new TabLayoutMediator(tl_options, vp_god,
                (tab, position) -> {
                    tab.setText(arrayList.get(position).mahasangrah_category_name);
                    // The static placeholder is set first, so a tab has an icon while its download
                    // runs. onPostExecute then replaces it with the bitmap or with
                    // puja_placeholder.
                    tab.setIcon(R.drawable.icon_bhaktisngrah_placeholder);
                    new BitmapAsyncTask(tab).execute(arrayList.get(position).icon);
                }).attach();
        showSpotlight();
    }

    /**
     * Returns placeHolder when the URL is malformed, when reading or decoding throws IOException,
     * or when SDK_INT is 8 or lower.
     */
    private Drawable getDrawableFromUrl(String url, Drawable placeHolder) {
        try {
            URL newurl = new URL(url);
            if (Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().
                        permitAll().build();
                StrictMode.setThreadPolicy(policy);
                Bitmap mIcon = BitmapFactory.decodeStream(newurl.openConnection().getInputStream());
                return new BitmapDrawable(getResources(), mIcon);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return placeHolder;
    }

    /**
     * Waits for the next global layout pass so tl_options has been measured before it becomes the
     * target. The listener removes itself first, so each call shows at most one prompt.
     */
    private void showSpotlight() {
        Activity activity = this;
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Skip while a prompt is still in state 1
                        boolean isAvailable = showingPrompt == null || showingPrompt.getState() != 1;
                        if (isAvailable && globals.getShowcaseTutorial(AppConstants.TUTORIAL_BHAKTISANGRAH_1)) {
                            showingPrompt = tapTargetPromptBuilder
                                    .setTarget(tl_options)
                                    .setPrimaryText(R.string.bhaktisangrah_title_1)
                                    .setSecondaryText(R.string.bhaktisangrah_description_1)
                                    .setPromptFocal(promptFocal)
                                    .setCaptureTouchEventOnFocal(true)
                                    .setPromptStateChangeListener((prompt, state) -> {
                                        // For either of these two states, showSpotlight registers
                                        // a new one-shot layout listener. The tutorial flag was
                                        // already set to false after show(), so that pass checks a
                                        // flag set to false.
                                        if (state == 6 || state == 3) {
                                            showSpotlight();
                                        }
                                    })
                                    .show();
                            // Cleared right after show(), so repeat calls from the state listener
                            // do not open the same tutorial prompt again.
                            globals.setShowcaseTutorial(AppConstants.TUTORIAL_BHAKTISANGRAH_1, false);
                        }
                    }
                });
    }

    /**
     * Downloads one tab icon off the UI thread and sets it on the tab it was built with. One
     * instance is created and executed for each tab.
     */
    public class BitmapAsyncTask extends AsyncTask<String, Void, Bitmap> {
        TabLayout.Tab tab;

        public BitmapAsyncTask(TabLayout.Tab tab) {
            this.tab = tab;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            HttpURLConnection connection = null;
            InputStream input = null;
            try {
                // params[0] is the tab's icon URL. A malformed URL or a failed connection goes to
                // the IOException branch and yields null.
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();
                return BitmapFactory.decodeStream(input);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            Drawable placeholder = ContextCompat.getDrawable(MyGodActivity.this, R.drawable.puja_placeholder);
            // A null bitmap, from an IOException or from a stream that BitmapFactory cannot
            // decode, falls back to puja_placeholder rather than the placeholder set in
            // setupTabLayout.
            Drawable drawable = bitmap != null ? (new BitmapDrawable(getResources(), bitmap)) : placeholder;
            tab.setIcon(drawable);
        }
    }

}
