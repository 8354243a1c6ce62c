// Stand-in for the colour picker library's dialog builder: holds the picker's
// layout and parts, which the caller assembles, and an alert dialog builder that shows them.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerDialogBuilder {
    /** Builds the dialog: its field P holds title and buttons, create() makes the dialog with the layout pickerContainer. */
    public final AlertDialog.Builder builder;
    /** The picker's layout: the wheel colorPickerView, then whatever parts the caller adds. */
    public final LinearLayout pickerContainer;
    /** The colour wheel. */
    public final ColorPickerView colorPickerView;
    /** Lightness slider, alpha slider, hex field and preview palette, made by the caller. */
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
    public LinearLayout colorPreview;
    /** Which parts to use: lightness slider, alpha slider, borders, hex field, preview palette. */
    public boolean isLightnessSliderEnabled = true;
    public boolean isAlphaSliderEnabled = true;
    public boolean isBorderEnabled = true;
    public boolean isColorEditEnabled = true;
    public boolean isPreviewEnabled = true;
    /** How many picked colours the palette holds. */
    public int pickerCount = 5;
    /** The initial (palette) colours; null entries are unused. */
    public Integer[] initialColor = new Integer[5];

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        pickerContainer.setPadding(pad, pad, pad, 0);
        colorPickerView = new ColorPickerView(context);
        pickerContainer.addView(colorPickerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        builder.setView(pickerContainer);
    }

    /** The start colour: the colour at getStartOffset(colours). */
    public int getStartColor(Integer[] colours) {
        return colours[getStartOffset(colours)];
    }

    /** Index of the start colour: the last entry before the first null (0 when the first is null). */
    public int getStartOffset(Integer[] colours) {
        int index = 0;
        while (index + 1 < colours.length && colours[index] != null && colours[index + 1] != null) {
            index++;
        }
        return index;
    }

    /** A dimension resource in pixels. */
    public static int getDimensionAsPx(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
