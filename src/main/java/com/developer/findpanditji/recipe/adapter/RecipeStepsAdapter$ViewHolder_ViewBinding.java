/*
 * Connects a step row's number and description text views to the ViewHolder fields and clears both
 * in unbind, which throws if called again.
 */
package com.developer.findpanditji.recipe.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class RecipeStepsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecipeStepsAdapter.ViewHolder target;

  @UiThread
  public RecipeStepsAdapter$ViewHolder_ViewBinding(RecipeStepsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row lacks the id or holds a view of another type; the quoted field
    // name shows in that message.
    target.tv_step_no = Utils.findRequiredViewAsType(source, R.id.tv_step_no, "field 'tv_step_no'", AppCompatTextView.class);
    target.tv_step_description = Utils.findRequiredViewAsType(source, R.id.tv_step_description, "field 'tv_step_description'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeStepsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_step_no = null;
    target.tv_step_description = null;
  }
}
