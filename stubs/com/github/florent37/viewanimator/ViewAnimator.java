// Stand-in for florent37's ViewAnimator (not served by Maven Central): the chained
// property animations that the app's screens call, run with Android's own animators.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    // Each step runs after the one before it; the builders of one step run together.
    private final List<List<AnimationBuilder>> steps = new ArrayList<>();

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addStep(views);
    }

    private AnimationBuilder addStep(View... views) {
        steps.add(new ArrayList<>());
        return addToStep(views);
    }

    private AnimationBuilder addToStep(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        steps.get(steps.size() - 1).add(builder);
        return builder;
    }

    public ViewAnimator start() {
        List<Animator> sequence = new ArrayList<>();
        for (List<AnimationBuilder> step : steps) {
            List<Animator> together = new ArrayList<>();
            for (AnimationBuilder builder : step) {
                together.add(builder.build());
            }
            AnimatorSet set = new AnimatorSet();
            set.playTogether(together);
            sequence.add(set);
        }
        AnimatorSet all = new AnimatorSet();
        all.playSequentially(sequence);
        all.start();
        return this;
    }

    public static class AnimationBuilder {
        private final ViewAnimator viewAnimator;
        private final View[] views;
        private final List<Animator> animators = new ArrayList<>();
        private boolean dp;
        private long duration = 3000;
        private long startDelay;
        private TimeInterpolator interpolator;

        AnimationBuilder(ViewAnimator viewAnimator, View[] views) {
            this.viewAnimator = viewAnimator;
            this.views = views;
        }

        public AnimationBuilder dp() {
            dp = true;
            return this;
        }

        public AnimationBuilder translationX(float... x) {
            return property("translationX", x, true);
        }

        public AnimationBuilder translationY(float... y) {
            return property("translationY", y, true);
        }

        public AnimationBuilder alpha(float... alpha) {
            return property("alpha", alpha, false);
        }

        public AnimationBuilder scale(float... scale) {
            property("scaleX", scale, false);
            return property("scaleY", scale, false);
        }

        private AnimationBuilder property(String name, float[] values, boolean dimension) {
            if (values.length == 0) {
                return this;
            }
            for (View view : views) {
                float[] pixels = values.clone();
                if (dimension && dp) {
                    for (int i = 0; i < pixels.length; i++) {
                        pixels[i] *= view.getResources().getDisplayMetrics().density;
                    }
                }
                animators.add(ObjectAnimator.ofFloat(view, name, pixels));
            }
            return this;
        }

        public AnimationBuilder accelerate() {
            interpolator = new AccelerateInterpolator();
            return this;
        }

        public AnimationBuilder decelerate() {
            interpolator = new DecelerateInterpolator();
            return this;
        }

        /**
         * Sets the duration of this builder only. In the library, a builder's duration, start
         * delay and interpolator are handed to its ViewAnimator and so cover the whole step.
         */
        public AnimationBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationBuilder startDelay(long startDelay) {
            this.startDelay = startDelay;
            return this;
        }

        public AnimationBuilder andAnimate(View... views) {
            return viewAnimator.addToStep(views);
        }

        public AnimationBuilder thenAnimate(View... views) {
            return viewAnimator.addStep(views);
        }

        public ViewAnimator start() {
            return viewAnimator.start();
        }

        Animator build() {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animators);
            set.setDuration(duration);
            set.setStartDelay(startDelay);
            if (interpolator != null) {
                set.setInterpolator(interpolator);
            }
            return set;
        }
    }
}
