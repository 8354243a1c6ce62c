// Stand-in for the colour picker library's helpers the app calls through b.t.u: E and C.
package b.t;

public class u {
    /** The colour wheel renderer for a wheel style. */
    public static c.d.a.l.c_2 E(c.d.a.c_2.b_2 style) {
        return switch (style) {
            case FLOWER -> new c.d.a.l.c_2();
        };
    }

    /** Hex text of a colour: "#AARRGGBB" with alpha, "#RRGGBB" without. */
    public static String C(int argb, boolean withAlpha) {
        return withAlpha ? String.format(java.util.Locale.ROOT, "#%08X", argb)
                : String.format(java.util.Locale.ROOT, "#%06X", argb & 0xFFFFFF);
    }
}
