// Stand-in for the colour picker library's wheel view: a renderer draws rings of dots;
// touching picks hue (angle) and saturation (distance) at the current lightness and alpha, and tells
// the listeners, the sliders, the hex field and the preview palette.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flask.colorpicker.renderer.FlowerColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    /** Wheel styles. */
    public enum WHEEL_TYPE { FLOWER }

    /** Told each colour the user picks. */
    public final List<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    /** Initial (palette) colours; the entry at colorSelection follows the picked colour. */
    public Integer[] initialColors;
    /** Index of the selected palette colour. */
    public int colorSelection;
    /** The preview palette (children: one swatch per colour, in order), or null. */
    public LinearLayout colorPreview;

    private FlowerColorWheelRenderer renderer;
    private int density;
    private boolean showBorder;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private boolean writingEdit;
    private int color = Color.WHITE;
    private float hue;
    private float saturation;
    private float lightness = 1f;
    private float alpha = 1f;
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final TextWatcher editWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (writingEdit || (text.length() != 7 && text.length() != 9)) {
                return;
            }
            try {
                int typed = Color.parseColor(text);
                if (typed != color) {
                    setColor(typed, false);
                    changed(colorEdit);
                }
            } catch (IllegalArgumentException notAColour) {
                // still being typed
            }
        }
    };

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(FlowerColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** Number of rings of dots. */
    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        slider.setListener(value -> {
            lightness = value;
            color = fromHsv();
            changed(slider);
        });
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.setListener(value -> {
            alpha = value;
            color = fromHsv();
            changed(slider);
        });
    }

    /** The hex field: shown, kept up to date, and a typed colour is picked. */
    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.setVisibility(View.VISIBLE);
        edit.addTextChangedListener(editWatcher);
    }

    /** The colour picked now (ARGB). */
    public int getSelectedColor() {
        return color;
    }

    /** Selects a colour from code; with updateViews the sliders, hex field and palette follow. */
    public void setColor(int colour, boolean updateViews) {
        color = colour;
        float[] hsv = new float[3];
        Color.colorToHSV(colour, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        alpha = Color.alpha(colour) / 255f;
        if (updateViews) {
            updateViews(null);
        }
        invalidate();
    }

    /** Selects palette swatch index (from SwatchClickListener) and its colour, as a user pick. */
    void selectSwatch(int index) {
        colorSelection = index;
        for (int n = 0; n < colorPreview.getChildCount(); n++) {
            colorPreview.getChildAt(n).setBackgroundColor(n == index ? Color.WHITE : Color.TRANSPARENT);
        }
        setColor(initialColors[index], false);
        changed(this);
    }

    private int fromHsv() {
        return Color.HSVToColor(Math.round(alpha * 255), new float[] {hue, saturation, lightness});
    }

    /** After a user change: update the other views, redraw, tell the listeners. */
    private void changed(Object source) {
        updateViews(source);
        invalidate();
        for (OnColorChangedListener listener : colorChangedListeners) {
            listener.onColorChanged(color);
        }
    }

    private void updateViews(Object source) {
        if (lightnessSlider != null && source != lightnessSlider) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null && source != alphaSlider) {
            alphaSlider.setColor(color);
        }
        if (source != colorEdit) {
            writeEdit();
        }
        initialColors[colorSelection] = color;
        if (colorPreview != null) {
            ImageView image = colorPreview.getChildAt(colorSelection).findViewById(R.id.image_preview);
            image.setImageDrawable(new ColorDrawable(color));
        }
    }

    private void writeEdit() {
        if (colorEdit != null) {
            writingEdit = true;
            colorEdit.setText(Utils.getHexString(color, alphaSlider != null));
            writingEdit = false;
        }
    }

    private float wheelRadius() {
        return renderer.wheelRadius(Math.min(getWidth(), getHeight()) / 2f, density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = Math.round(300 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = wheelRadius();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        renderer.draw(canvas, cx, cy, radius, density, lightness, alpha, showBorder);
        double angle = Math.toRadians(hue);
        float x = cx + (float) (Math.cos(angle) * saturation * radius);
        float y = cy + (float) (Math.sin(angle) * saturation * radius);
        float size = radius / (density - 1) * 0.6f;
        marker.setStyle(Paint.Style.FILL);
        marker.setColor(color);
        canvas.drawCircle(x, y, size, marker);
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(3f);
        marker.setColor(Color.WHITE);
        canvas.drawCircle(x, y, size, marker);
        marker.setStrokeWidth(1f);
        marker.setColor(Color.BLACK);
        canvas.drawCircle(x, y, size + 2f, marker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        saturation = Math.min(1f, (float) Math.hypot(dx, dy) / wheelRadius());
        color = fromHsv();
        changed(this);
        return true;
    }
}
