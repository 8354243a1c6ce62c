// Plain stand-in for an ad SDK: Google's InterstitialAdLoadCallback; the app overrides both methods.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** The interstitial has loaded. */
    public void onAdLoaded(InterstitialAd ad) {
    }

    /** The interstitial failed to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
