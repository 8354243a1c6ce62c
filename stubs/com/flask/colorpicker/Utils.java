// Stand-in for the colour picker library's Utils: the hex text of a colour.
package com.flask.colorpicker;

public class Utils {
    /** Hex text of a colour: "#AARRGGBB" with alpha, "#RRGGBB" without. */
    public static String getHexString(int argb, boolean withAlpha) {
        return withAlpha ? String.format(java.util.Locale.ROOT, "#%08X", argb)
                : String.format(java.util.Locale.ROOT, "#%06X", argb & 0xFFFFFF);
    }
}
