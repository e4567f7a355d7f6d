/*
 * Shows a three-column grid of recipes fetched through CommonPresenter in the app language. The
 * first connected network callback starts the request. onSuccess parses the reply with Gson,
 * switches between the grid and a no-data view, rebuilds the adapter and logs an analytics event,
 * while onFailure shows a session-expired dialog or a generic error. Tapping a recipe opens
 * RecipeDetailActivity through a result launcher, and an OK result re-fetches the list. A one-time
 * tutorial prompt highlights the first grid item once items attach.
 */
package com.developer.findpanditji.recipe;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.recipe.adapter.RecipeListAdapter;
import com.developer.findpanditji.recipe.model.RecipeDataModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

public class RecipeListActivity extends BaseAppCompatActivity implements CommonView {
    private RecipeListActivity activity;

    Globals globals;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    @BindView(R.id.rv_recipe_grid)
    RecyclerView rv_recipe_grid;

    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;

    KProgressHUD progressFlower;

    /**
     * Set only in onSuccess, so a failed request leaves it false and the next connected callback
     * tries again.
     */
    private boolean isLoaded;

    RecipeListAdapter recipeListAdapter;

    /**
     * Replaced by a new list on each successful load; the adapter built in setupRecycleView holds
     * that instance.
     */
    ArrayList<RecipeDataModel.Data> recipeData = new ArrayList<>();

    FirebaseAnalytics firebaseAnalytics;

    Bundle bundle;

    //Tutorial

    MaterialTapTargetPrompt showingPrompt;
    Typeface typeFace;
    /**
     * Built once in onCreate and reused; each prompt sets only its target, texts and focal.
     */
    MaterialTapTargetPrompt.Builder tapTargetPromptBuilder;
    RectanglePromptFocal promptFocal;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; RESULT_OK comes from the detail screen after a counted view.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if(result.getResultCode() == RESULT_OK) {
            new CommonPresenter(activity,globals,RecipeListActivity.this).getRecipeDetails(globals.getAppLanguage());
        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_list);
        activity = this;
        init();

        typeFace = ResourcesCompat.getFont(this, R.font.montserrat_medium);
        tapTargetPromptBuilder = new MaterialTapTargetPrompt.Builder(this)
                .setPrimaryTextTypeface(typeFace)
                .setSecondaryTextTypeface(typeFace)
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOutsidePrompt(true)
                .setBackgroundColour( ContextCompat.getColor(this,R.color.black_transparent));
        promptFocal = new RectanglePromptFocal();
        // Zero padding makes the highlight rectangle match the target item's bounds.
        promptFocal.setTargetPadding(0);
    }

    private void init() {
        ButterKnife.bind(activity);
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(activity,mCenterTitleToolbar,getString(R.string.title_recipe),true);

        progressFlower = ProgressUtil.initProgressBar(RecipeListActivity.this);
        // Created and dismissed at once, so the HUD stays hidden until onShowProgress.
        progressFlower.dismiss();
        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(RecipeListActivity.this, isConnected);

        if (isConnected && !isLoaded){
            // isLoaded is not set here, so every connected callback before the first successful
            // reply sends another request.
            new CommonPresenter(activity,globals,this).getRecipeDetails(globals.getAppLanguage());
        }
    }

    private void setupRecycleView(){
        // The click lambda gets the tapped item and passes it under the key RecipeDetailActivity
        // reads.
        recipeListAdapter = new RecipeListAdapter(activity, recipeData, (data) -> {
            Intent intent = new Intent(activity,RecipeDetailActivity.class);
            intent.putExtra("Intent_Recipe_Model",data);
            activityResultLauncher.launch(intent);
            // Applies the slide animation to the transition just launched, so it must follow
            // launch.
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        });

        // A span count of 3 puts three recipes per row; for example, seven recipes fill two rows
        // plus one item on a third.
        rv_recipe_grid.setLayoutManager(new GridLayoutManager(this,3));
        rv_recipe_grid.setAdapter(recipeListAdapter);
        //Tutorial trigger once recycler attached
        rv_recipe_grid.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Runs for every child attached, so showSpotlight is queued per item; the tutorial
                // flag check inside allows only the first prompt.
                showSpotlight();
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(activity);
    }

    @Override
    public boolean onSupportNavigateUp() {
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
    public void onSuccess(JSONObject obj) {
        // Set before the reply is checked, so a reply whose res is not "1" also counts as loaded.
        isLoaded = true;

        RecipeDataModel model = new Gson().fromJson(obj.toString(),RecipeDataModel.class);
        // Only res "1" is treated as success; any other value shows the no-data view.
        if (model.res.equals("1")){

            recipeData = new ArrayList<>();
            recipeData.addAll(model.data);

            if (recipeData.size()==0) {
                div_no_data.setVisibility(View.VISIBLE);
                rv_recipe_grid.setVisibility(View.GONE);
            }
            else {
                div_no_data.setVisibility(View.GONE);
                rv_recipe_grid.setVisibility(View.VISIBLE);
            }

            // Runs for an empty list too, leaving an adapter with no items behind the hidden grid.
            setupRecycleView();

            //FireBase Analytics
            if (globals.getUserDetails() != null) {
                bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
            }
            // The same bundle is reused on each load, so keys from an earlier event are
            // overwritten rather than cleared.
            bundle.putString("screen_name", this.getClass().getSimpleName());
            firebaseAnalytics.logEvent("Recipe_list", bundle);

        }else {

            div_no_data.setVisibility(View.VISIBLE);
            rv_recipe_grid.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // An InvalidToken code leads non-guest users to the session-expired dialog pointing at
        // SignIn; guests and every other error get the generic API message.
        if (anError.getErrorCode() == AppConstants.InvalidToken){
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else
                Globals.ApiErrorMessage(activity);
        }else
            Globals.ApiErrorMessage(activity);
    }

    private void showSpotlight(){
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so each showSpotlight call
                // acts at most once.
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // A new prompt is allowed when none exists yet or the current one's state is
                // anything but 1.
                boolean isPromptNotShowing = showingPrompt == null || showingPrompt.getState() != 1;
                // The flag is set to false right after showing, so later calls skip the prompt.
                if(isPromptNotShowing && globals.getShowcaseTutorial(AppConstants.TUTORIAL_RECIPE_1)) {
                    //first spotlight
                    showingPrompt = tapTargetPromptBuilder
                            .setTarget(rv_recipe_grid.findViewHolderForAdapterPosition(0).itemView)
                            .setPrimaryText(R.string.recipe_1_title)
                            .setSecondaryText(R.string.recipe_1_description)
                            .setPromptFocal(promptFocal)
                            .setCaptureTouchEventOnFocal(true)
                            .setPromptStateChangeListener((prompt, state) -> {
                                // States 6 and 3 call showSpotlight again, which schedules another
                                // layout check; with the flag already false, that check shows
                                // nothing.
                                if (state == 6 || state == 3){
                                    showSpotlight();
                                }
                            })
                            .show();
                    globals.setShowcaseTutorial(AppConstants.TUTORIAL_RECIPE_1, false);
                }
            }
        });

    }
}
