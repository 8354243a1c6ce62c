// Plain stand-in for an ad SDK: Google's InterstitialAdLoadCallback under its long name; the same thing as c.e.b.a.a.a0.b_2.
package com.google.android.gms.ads.interstitial;

import c.e.b.a.a.a0.b_2;
import c.e.b.a.a.m;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback extends b_2 {
    @Override
    public void b(Object ad) {
        onAdLoaded((InterstitialAd) ad);
    }

    @Override
    public void a(m error) {
        onAdFailedToLoad(LoadAdError.of(error));
    }

    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
