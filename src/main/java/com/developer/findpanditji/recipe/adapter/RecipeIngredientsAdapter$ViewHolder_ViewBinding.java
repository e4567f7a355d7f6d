/*
 * Looks up the ingredient text view inside a recipe ingredient row and stores it in the
 * ViewHolder's field, then releases it in unbind. unbind works only once and must follow the
 * constructor.
 */
package com.developer.findpanditji.recipe.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class RecipeIngredientsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecipeIngredientsAdapter.ViewHolder target;

  @UiThread
  public RecipeIngredientsAdapter$ViewHolder_ViewBinding(RecipeIngredientsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no tv_ingredient_name or it isn't an
    // AppCompatTextView; the quoted field name appears in that error.
    target.tv_ingredient_name = Utils.findRequiredViewAsType(source, R.id.tv_ingredient_name, "field 'tv_ingredient_name'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeIngredientsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ingredient_name = null;
  }
}
