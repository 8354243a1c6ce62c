// Plain stand-in for an ad SDK: Google's InterstitialAd (load, show, content callback).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdNetwork;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private FullScreenContentCallback contentCallback;
    private boolean shown;

    private InterstitialAd() {
    }

    /**
     * Loads an interstitial; the callback hears the result later on the main thread, as the
     * network decides.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        InterstitialAd ad = new InterstitialAd();
        boolean fills = AdNetwork.loadsSucceed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(LoadAdError.networkError());
            }
        });
    }

    /**
     * Shows the ad. Later on the main thread the content callback hears
     * onAdShowedFullScreenContent() and then onAdDismissedFullScreenContent(); an ad already shown
     * once reports onAdFailedToShowFullScreenContent(error) instead. The callback is read when each
     * report runs, so it may be set after this call.
     */
    public void show(Activity activity) {
        boolean firstShow = !shown;
        shown = true;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (!firstShow) {
                contentCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                return;
            }
            contentCallback.onAdShowedFullScreenContent();
            main.post(() -> contentCallback.onAdDismissedFullScreenContent());
        });
    }

    /** Sets the callback told when the ad is shown, dismissed or cannot be shown. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }
}
