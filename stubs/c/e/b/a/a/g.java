// Plain stand-in for an ad SDK: Google's AdSize (an anchored adaptive banner size).
package c.e.b.a.a;

import android.content.Context;
import android.util.DisplayMetrics;

public class g {
    private final int heightDp;

    protected g(int heightDp) {
        this.heightDp = heightDp;
    }

    /**
     * The anchored adaptive banner size for the given width in dp (the banner fills its
     * container's width). As documented for the SDK, its height is 15% of the screen height, but
     * never under 50 dp nor over 90 dp.
     */
    public static g a(Context context, int widthDp) {
        return new g(anchoredHeightDp(context));
    }

    protected static int anchoredHeightDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        return Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f)));
    }

    public int getHeight() {
        return heightDp;
    }
}
