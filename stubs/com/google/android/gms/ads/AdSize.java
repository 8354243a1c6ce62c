// Plain stand-in for an ad SDK: Google's AdSize (an anchored adaptive banner size).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {
    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    /**
     * The anchored adaptive banner size for the given width in dp (the banner fills its
     * container's width). As documented for the SDK, its height is 15% of the screen height, but
     * never under 50 dp nor over 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(anchoredHeightDp(context));
    }

    private static int anchoredHeightDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        return Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f)));
    }

    public int getHeight() {
        return heightDp;
    }
}
