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
    private boolean resumeOnAttach;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3F51B5);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Plays: the circle pulses between 60% and 100% of its size until the view leaves the window. */
    public void e() {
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
        if (speed == 0f) {
            animator.pause();
        }
    }

    /** Speed multiplier: 2 pulses twice as fast; the sign is ignored and 0 holds the pulse still. */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (animator == null) {
            return;
        }
        if (speed == 0f) {
            animator.pause();
        } else {
            animator.setDuration(durationForSpeed());
            if (animator.isPaused()) {
                animator.resume();
            }
        }
    }

    private long durationForSpeed() {
        float magnitude = Math.abs(speed);
        return magnitude == 0f ? BASE_DURATION_MS : Math.max(1L, Math.round(BASE_DURATION_MS / magnitude));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            e();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null && animator.isStarted()) {
            resumeOnAttach = true;
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f * scale;
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
