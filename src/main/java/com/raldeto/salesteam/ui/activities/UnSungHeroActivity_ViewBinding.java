/*
 * Binds UnSungHeroActivity's view fields. The constructors look up each view by id under a root
 * view, cast it to the field's type and assign it to the target. Utils.findRequiredViewAsType
 * fails when a view is missing or of the wrong type, and its message names the field. The binding
 * keeps the target until unbind clears every field.
 */
package com.raldeto.salesteam.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.romainpiel.shimmer.ShimmerTextView;

import com.raldeto.salesteam.R;

public class UnSungHeroActivity_ViewBinding implements Unbinder {
  private UnSungHeroActivity target;

  @UiThread
  public UnSungHeroActivity_ViewBinding(UnSungHeroActivity target) {
    // The window's decor view is the root, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnSungHeroActivity_ViewBinding(UnSungHeroActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.hero_face_image, "field 'imageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.body_layout, "field 'bodyLayout'", ConstraintLayout.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", ImageView.class);
    target.namesLayout = Utils.findRequiredViewAsType(source, R.id.names_layout, "field 'namesLayout'", LinearLayout.class);
    target.shimmerTv = Utils.findRequiredViewAsType(source, R.id.shimmer_tv, "field 'shimmerTv'", ShimmerTextView.class);
    target.animation = Utils.findRequiredViewAsType(source, R.id.animation, "field 'animation'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnSungHeroActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here, so a newly bound field has to be added to
    // both places.
    target.back = null;
    target.imageView = null;
    target.name = null;
    target.title = null;
    target.bodyLayout = null;
    target.body = null;
    target.namesLayout = null;
    target.shimmerTv = null;
    target.animation = null;
  }
}
