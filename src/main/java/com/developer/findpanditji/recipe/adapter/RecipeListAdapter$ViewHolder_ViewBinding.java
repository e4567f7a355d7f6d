/*
 * Finds the image, title and view-count views inside a recipe list row and assigns them to the
 * matching ViewHolder fields. unbind nulls all three and may run only once.
 */
package com.developer.findpanditji.recipe.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class RecipeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecipeListAdapter.ViewHolder target;

  @UiThread
  public RecipeListAdapter$ViewHolder_ViewBinding(RecipeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // iv_recipe is read from the id iv_type and txt_recipe_name from txt_puja_type, so the field
    // names differ from the ids they use. Each lookup throws if the id is absent or the view is of
    // another type.
    target.iv_recipe = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_recipe'", AppCompatImageView.class);
    target.txt_recipe_name = Utils.findRequiredViewAsType(source, R.id.txt_puja_type, "field 'txt_recipe_name'", AppCompatTextView.class);
    target.txt_views = Utils.findRequiredViewAsType(source, R.id.txt_views, "field 'txt_views'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_recipe = null;
    target.txt_recipe_name = null;
    target.txt_views = null;
  }
}
