// Stand-in for the library helpers the app calls through b.t.u: F starts the (stand-in) ad SDK,
// E and C serve the colour picker.
package b.t;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class u {
    /** Starts the ad SDK; the listener is told afterwards on the main thread, as a real SDK does. */
    public static void F(Context context, c.e.b.a.a.y.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new c.e.b.a.a.y.b_2()));
    }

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
