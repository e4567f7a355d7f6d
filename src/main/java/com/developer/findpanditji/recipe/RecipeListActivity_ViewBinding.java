/*
 * Connects RecipeListActivity's toolbar, recipe grid and no-data container to their layout views
 * by id, and nulls them on unbind. Every lookup is required, so a missing or wrongly typed view
 * throws during construction.
 */
package com.developer.findpanditji.recipe;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class RecipeListActivity_ViewBinding implements Unbinder {
  private RecipeListActivity target;

  public RecipeListActivity_ViewBinding(RecipeListActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecipeListActivity_ViewBinding(RecipeListActivity target, View source) {
    this.target = target;

    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.rv_recipe_grid = Utils.findRequiredViewAsType(source, R.id.rv_recipe_grid, "field 'rv_recipe_grid'", RecyclerView.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    RecipeListActivity target = this.target;
    // Guards against a second unbind, which throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.rv_recipe_grid = null;
    target.div_no_data = null;
  }
}
