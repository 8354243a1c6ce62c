// Stand-in for the material library's FloatingActionButton: a plain round, raised image button.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // a round background in the theme's accent colour, unless the layout gives one
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(accentColor(context));
            setBackground(circle);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "elevation") == null) {
            setElevation(6 * density);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "padding") == null) {
            int pad = Math.round(16 * density);
            setPadding(pad, pad, pad, pad);
        }
        setMinimumWidth(Math.round(56 * density));
        setMinimumHeight(Math.round(56 * density));
    }

    /** Writes the button's content description on it in white, as the word of an icon-less button. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(12 * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(word.toString(), getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    private static int accentColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        try {
            return a.getColor(0, Color.rgb(0xFF, 0x40, 0x81));
        } finally {
            a.recycle();
        }
    }
}
