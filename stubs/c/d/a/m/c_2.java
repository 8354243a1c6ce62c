// Stand-in for the colour picker library's lightness slider: a black-to-colour bar; its value is the
// colour's lightness (HSV value).
package c.d.a.m;

import android.content.Context;
import android.graphics.Color;

public class c_2 extends Slider {
    public c_2(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    protected int startColor() {
        return Color.BLACK;
    }

    @Override
    protected int endColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = 1f;
        return Color.HSVToColor(hsv);
    }
}
