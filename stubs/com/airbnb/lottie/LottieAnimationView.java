// Stand-in for Lottie's LottieAnimationView: a plain pulsing circle instead of a rendered animation.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LottieAnimationView extends View {
    private static final long BASE_DURATION_MS = 800;
    private static final float MIN_SCALE = 0.6f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float speed = 1f;
    private float scale = 1f;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3F51B5);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Plays: the circle pulses between 60% and 100% of its size until the view leaves the window. */
    public void playAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(MIN_SCALE, 1f);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.addUpdateListener(a -> {
                scale = (float) a.getAnimatedValue();
                invalidate();
            });
        }
        animator.setDuration(durationForSpeed());
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /** Speed multiplier: 2 pulses twice as fast. */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (animator != null) {
            animator.setDuration(durationForSpeed());
        }
    }

    private long durationForSpeed() {
        return Math.round(BASE_DURATION_MS / speed);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f * scale;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
