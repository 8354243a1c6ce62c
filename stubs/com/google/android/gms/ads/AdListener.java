// Plain stand-in for an ad SDK: Google's AdListener for banners; the app overrides what it needs.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was closed (the stand-in never opens one). */
    public void onAdClosed() {
    }

    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The ad has loaded. */
    public void onAdLoaded() {
    }
}
