/*
 * Animates views over 200 ms: toggleArrow rotates a view to 180 or 0 degrees, while expand and
 * collapse drive a view's layout height between 0 and its measured height with a ValueAnimator,
 * then restore WRAP_CONTENT.
 */
package com.raldeto.salesteam.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class Animations {

    private static final long DURATION = 200;

    public static boolean toggleArrow(View view, boolean isExpanded) {
        // The rotation is absolute, not added, so repeated calls with true stay at 180; the flag
        // is returned unchanged so callers can store it in one line.
        view.animate().setDuration(DURATION).rotation(isExpanded ? 180 : 0);
        return isExpanded;
    }

    public static void expand(View view) {
        // Measures at the parent's exact width with unbounded height to find the full wrapped
        // height, e.g. a parent 400 px wide may yield 120 px, the height the animation grows to.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        // Height is set to 0 before the view becomes VISIBLE, so it does not flash at full size
        // for a frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        animateHeight(view, 0, height).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Returning to WRAP_CONTENT after the animation lets later content changes still
                // resize the view.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
    }

    public static void collapse(View view) {
        // Starts from the last measured height, so the view must already have been laid out; GONE
        // at the end removes it from layout.
        animateHeight(view, view.getMeasuredHeight(), 0).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
    }

    private static ValueAnimator animateHeight(View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.start();
        return animator;
    }
}
