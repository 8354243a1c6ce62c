/*
 * Full-screen callback for the gms interstitial shown by ConvertedFontsFragment's share button. It
 * clears the fragment's ad once shown. On close it requests the next ad and opens the share dialog
 * with the fragment's selectedPaths.
 */
package app.converter.ui;

import com.ValteRix.fontconverter_ttftootf.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ShareAdCallback extends FullScreenContentCallback{
    public final ConvertedFontsFragment fragment;

    public ShareAdCallback(ConvertedFontsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared on show, so later taps fall back to the facebook ad or the direct dialog until a
        // new gms ad loads.
        fragment.shareInterstitial = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Preloads the ad for the next tap; the dialog opens without waiting for it.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        InterstitialAd.load(fragment.getActivity(), fragment.getResources().getString(R.string.intrestial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                fragment.shareInterstitial = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                fragment.shareInterstitial = null;
            }
        });
        fragment.showShareDialog(fragment.selectedPaths);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // An interstitial that cannot be shown is dropped, and sharing goes on as after a closed one.
        fragment.shareInterstitial = null;
        onAdDismissedFullScreenContent();
    }
}
