// Stand-in for the colour picker library's ColorWheelRendererBuilder: the renderer for a wheel style.
package com.flask.colorpicker.renderer;

import com.flask.colorpicker.ColorPickerView;

public class ColorWheelRendererBuilder {
    /** The colour wheel renderer for a wheel style. */
    public static FlowerColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE style) {
        return switch (style) {
            case FLOWER -> new FlowerColorWheelRenderer();
        };
    }
}
