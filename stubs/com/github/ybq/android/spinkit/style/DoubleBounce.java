// Stand-in for SpinKit's DoubleBounce (not served by Maven Central): a drawable of two
// circles that grow and shrink in turn while it runs.
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class DoubleBounce extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public DoubleBounce() {
        paint.setColor(0xFFFFFFFF);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> invalidateSelf());
    }

    @Override
    public void draw(Canvas canvas) {
        float phase = (float) animator.getAnimatedValue();
        float radius = Math.min(getBounds().width(), getBounds().height()) / 2f;
        float first = (float) Math.abs(Math.sin(Math.PI * phase));
        for (float scale : new float[]{first, 1f - first}) {
            paint.setAlpha(153);
            canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), radius * scale, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
