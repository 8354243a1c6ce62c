// Shared part of the colour picker library's slider stand-ins (LightnessSlider lightness, AlphaSlider
// alpha): a gradient bar with a handle; touching it moves the handle and tells the listener.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

public abstract class AbsCustomSlider extends View {
    /** Told the new value (0..1) when the user moves the handle. */
    public interface Listener {
        void onValueChanged(float value);
    }

    protected int color = Color.WHITE;
    private float value = 1f;
    private boolean showBorder;
    private Listener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected AbsCustomSlider(Context context) {
        super(context);
    }

    /** The value this slider shows for a colour. */
    protected abstract float valueOf(int color);

    /** The bar's colours at value 0 and at value 1. */
    protected abstract int startColor();

    protected abstract int endColor();

    public void setColor(int color) {
        this.color = color;
        value = valueOf(color);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = getHeight() / 2f;
        float left = inset;
        float right = getWidth() - inset;
        float cy = getHeight() / 2f;
        float half = getHeight() / 5f;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(left, 0, right, 0, startColor(), endColor(), Shader.TileMode.CLAMP));
        canvas.drawRect(left, cy - half, right, cy + half, paint);
        paint.setShader(null);
        paint.setStrokeWidth(2f);
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(left, cy - half, right, cy + half, paint);
        }
        float x = left + value * (right - left);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, inset * 0.7f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(x, cy, inset * 0.7f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float left = getHeight() / 2f;
        float width = getWidth() - 2 * left;
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        value = Math.max(0f, Math.min(1f, (event.getX() - left) / width));
        invalidate();
        listener.onValueChanged(value);
        return true;
    }
}
