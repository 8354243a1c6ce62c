/*
 * Load callback used when a share tap found no ad ready. It stores the newly loaded gms
 * interstitial in the fragment for the next tap, or null on failure.
 */
package app.converter.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ShareAdFallbackListener extends InterstitialAdLoadCallback {
    public final ConvertedFontsFragment fragment;

    public ShareAdFallbackListener(ConvertedFontsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        fragment.shareInterstitial = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        fragment.shareInterstitial = null;
    }
}
