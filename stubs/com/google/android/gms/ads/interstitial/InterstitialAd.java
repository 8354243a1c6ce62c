// Plain stand-in for an ad SDK: Google's InterstitialAd under its long name; the same thing as c.e.b.a.a.a0.a_2.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import c.e.b.a.a.a0.a_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd extends a_2 {
    private InterstitialAd() {
    }

    /** Loads an interstitial as c.e.b.a.a.a0.a_2.a does; the callback gets an InterstitialAd. */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        deliverLoad(new InterstitialAd(), callback);
    }

    public void show(Activity activity) {
        c(activity);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        b(callback);
    }
}
