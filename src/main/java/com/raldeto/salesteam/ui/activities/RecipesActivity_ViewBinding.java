/*
 * Binds the three RecipesActivity view fields to views found by id, failing at once if a required
 * view is missing or of the wrong type. unbind clears the fields and can run only once per
 * binding.
 */
package com.raldeto.salesteam.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.salesteam.R;

public class RecipesActivity_ViewBinding implements Unbinder {
  private RecipesActivity target;

  public RecipesActivity_ViewBinding(RecipesActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecipesActivity_ViewBinding(RecipesActivity target, View source) {
    this.target = target;

    target.receipeRecycler = Utils.findRequiredViewAsType(source, R.id.receipe_recycler, "field 'receipeRecycler'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.trendsRecycler = Utils.findRequiredViewAsType(source, R.id.trends_recycler, "field 'trendsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecipesActivity target = this.target;
    // A second unbind is rejected, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receipeRecycler = null;
    target.back = null;
    target.trendsRecycler = null;
  }
}
