/*
 * Connects RecipeDetailActivity's view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument form takes
 * any root view. Each lookup is required, so a missing id or a wrong view type throws during
 * construction, and unbind may be called only once.
 */
package com.developer.findpanditji.recipe;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class RecipeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private RecipeDetailActivity target;

  public RecipeDetailActivity_ViewBinding(RecipeDetailActivity target) {
    // Searching from the decor view covers the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  public RecipeDetailActivity_ViewBinding(RecipeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // is not of the given class.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.iv_recipe = Utils.findRequiredViewAsType(source, R.id.iv_recipe, "field 'iv_recipe'", AppCompatImageView.class);
    target.tv_recipe_description = Utils.findRequiredViewAsType(source, R.id.tv_recipe_description, "field 'tv_recipe_description'", AppCompatTextView.class);
    target.tv_prepration_time = Utils.findRequiredViewAsType(source, R.id.tv_prepration_time, "field 'tv_prepration_time'", AppCompatTextView.class);
    target.tv_cooking_time = Utils.findRequiredViewAsType(source, R.id.tv_cooking_time, "field 'tv_cooking_time'", AppCompatTextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", AppCompatTextView.class);
    target.rv_ingredients = Utils.findRequiredViewAsType(source, R.id.rv_ingredients, "field 'rv_ingredients'", RecyclerView.class);
    target.rv_recipe_steps = Utils.findRequiredViewAsType(source, R.id.rv_recipe_steps, "field 'rv_recipe_steps'", RecyclerView.class);
    target.ll_watch_recipe_video = Utils.findRequiredViewAsType(source, R.id.ll_watch_recipe_video, "field 'll_watch_recipe_video'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    RecipeDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even while the activity object is still
    // referenced.
    target.mCenterTitleToolbar = null;
    target.iv_recipe = null;
    target.tv_recipe_description = null;
    target.tv_prepration_time = null;
    target.tv_cooking_time = null;
    target.tv_total_time = null;
    target.rv_ingredients = null;
    target.rv_recipe_steps = null;
    target.ll_watch_recipe_video = null;
  }
}
