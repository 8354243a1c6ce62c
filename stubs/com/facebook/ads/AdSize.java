// Plain stand-in for an ad SDK: Facebook Audience Network's banner AdSize.
package com.facebook.ads;

public class AdSize {
    /** A banner as wide as its container and 50 dp high. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeight() {
        return heightDp;
    }
}
