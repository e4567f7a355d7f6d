/*
 * Shows one recipe passed in as a serialized RecipeDataModel.Data extra. init binds the views,
 * reads the extra and fills in the title, image, times, ingredient list and step list. The first
 * time the network is reported connected, the activity asks the server to count a view and logs an
 * analytics event. A successful count sets RESULT_OK so the list screen reloads, and isLoaded
 * limits this to once per instance even when connectivity toggles.
 */
package com.developer.findpanditji.recipe;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.mvp.AddViewCountView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.recipe.adapter.RecipeIngredientsAdapter;
import com.developer.findpanditji.recipe.adapter.RecipeStepsAdapter;
import com.developer.findpanditji.recipe.model.RecipeDataModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

public class RecipeDetailActivity extends BaseAppCompatActivity{

    /**
     * Typed reference to this, so that anonymous callbacks and helpers can pass the activity
     * directly.
     */
    RecipeDetailActivity activity;

    Globals globals;

    @BindView(R.id.iv_recipe)
    AppCompatImageView iv_recipe;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    @BindView(R.id.tv_recipe_description)
    AppCompatTextView tv_recipe_description;

    @BindView(R.id.tv_prepration_time)
    AppCompatTextView tv_prepration_time;

    @BindView(R.id.tv_cooking_time)
    AppCompatTextView tv_cooking_time;

    @BindView(R.id.tv_total_time)
    AppCompatTextView tv_total_time;

    @BindView(R.id.rv_ingredients)
    RecyclerView rv_ingredients;

    @BindView(R.id.rv_recipe_steps)
    RecyclerView rv_recipe_steps;

    @BindView(R.id.ll_watch_recipe_video)
    LinearLayoutCompat ll_watch_recipe_video;

    /**
     * Null when the intent had no "Intent_Recipe_Model" extra; setRecipeData then leaves the text
     * and image views unfilled.
     */
    RecipeDataModel.Data recipeData;

    /**
     * Filled by splitting the ingredients and method text on "-"; stays null when recipeData is
     * null.
     */
    String[] separatedingredients, separatedsteps;

    RecipeIngredientsAdapter recipeIngredientsAdapter;

    RecipeStepsAdapter recipeStepsAdapter;

    /**
     * Set once the view-count request and analytics event are issued, so later reconnections do
     * not repeat them.
     */
    private boolean isLoaded;

    FirebaseAnalytics firebaseAnalytics;

    /**
     * One Bundle reused for the analytics event; it is created in init, before any network
     * callback reads it.
     */
    Bundle bundle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_detail);
        activity = this;
        init();
    }

    private void init() {
        // Binding has to come before setRecipeData, which writes to the bound views.
        ButterKnife.bind(activity);
        // Casts the application object, so the app's Application class must be Globals or this
        // throws.
        globals = (Globals) getApplicationContext();

        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        if (getIntent()!=null){
            recipeData = (RecipeDataModel.Data) getIntent().getSerializableExtra("Intent_Recipe_Model");
        }

        // Runs even when recipeData is null, so both lists still get adapters, built with null
        // arrays.
        setRecipeData();


    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(RecipeDetailActivity.this, isConnected);

        // Only a connected, not-yet-loaded state sends the request; a disconnect just updates the
        // network dialog.
        if (isConnected && !isLoaded){
            // Sends a view count for this recipe's prasad_recipes_id; only the success callback
            // reacts, and failure and progress callbacks do nothing.
            new CommonPresenter(RecipeDetailActivity.this, globals, new AddViewCountView() {
                @Override
                public void onAddViewCountViewSuccess(JSONObject object) {
                    // RESULT_OK is the value RecipeListActivity's launcher checks before
                    // re-fetching its list.
                    setResult(RESULT_OK);
                }

                @Override
                public void onAddViewCountViewFailure(ANError anError) {

                }

                @Override
                public void onAddViewCountViewShowProgress() {

                }

                @Override
                public void onAddViewCountViewHideProgress() {

                }
            }).AddViewCount(AppConstants.prasadRecipe, AppConstants.prasad_recipes_id, String.valueOf(recipeData.prasad_recipes_id));

            //FireBase Analytics
            if (globals.getUserDetails() != null) {
                // User fields are added only when a user record is present; otherwise the event
                // carries just the recipe and screen name.
                bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
            }

            if (recipeData != null) {
                bundle.putString("Recipe_id", String.valueOf(recipeData.prasad_recipes_id));
                bundle.putString("Recipe_name", recipeData.title);
            }
            bundle.putString("screen_name", this.getClass().getSimpleName());
            firebaseAnalytics.logEvent("Recipe_Detail_view", bundle);

            // Set when the request is sent, not when the server answers, so a failed count is not
            // retried on a later reconnect.
            isLoaded = true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(activity);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back handling, so both exits behave the same.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void setRecipeData(){
        if (recipeData!=null){
            Globals.SetCenterTitleToolbar(activity,mCenterTitleToolbar,recipeData.title,true);

            Glide.with(activity).load(recipeData.media_url).error(R.drawable.icon_recipeplaceholder).placeholder(R.drawable.icon_recipeplaceholder).into(iv_recipe);

            tv_recipe_description.setText(recipeData.description);
            tv_prepration_time.setText(recipeData.preparation_time);
            tv_cooking_time.setText(recipeData.cooking_time);
            tv_total_time.setText(recipeData.total_time);

            // One row per dash-separated segment; for example, "Rice-Milk-Sugar" gives three rows,
            // text with no dash gives one row, and a leading dash gives an empty first row.
            separatedingredients = recipeData.ingredients.split("-");
            separatedsteps = recipeData.method.split("-");

            // Hides the video row for null, empty or the literal text "null", so a missing value
            // sent as a string also hides it.
            if (recipeData.video_url!=null&&!recipeData.video_url.isEmpty()&&!recipeData.video_url.equals("null"))
                ll_watch_recipe_video.setVisibility(View.VISIBLE);
            else ll_watch_recipe_video.setVisibility(View.GONE);
        }

        setRecipeIngredients();
        setRecipeSteps();
    }

    private void setRecipeIngredients(){
        // The adapter gets the raw array, which is null when no recipe was passed.
        recipeIngredientsAdapter = new RecipeIngredientsAdapter(activity,separatedingredients);
        rv_ingredients.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // With nested scrolling off, the list scrolls with the page instead of on its own.
        rv_ingredients.setNestedScrollingEnabled(false);
        rv_ingredients.setAdapter(recipeIngredientsAdapter);
    }

    private void setRecipeSteps(){
        recipeStepsAdapter = new RecipeStepsAdapter(activity,separatedsteps);
        rv_recipe_steps.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_recipe_steps.setNestedScrollingEnabled(false);
        rv_recipe_steps.setAdapter(recipeStepsAdapter);
    }
}
