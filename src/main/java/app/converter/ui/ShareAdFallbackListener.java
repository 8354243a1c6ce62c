package app.converter.ui;

import c.e.b.a.a.a0.a_2;
import c.e.b.a.a.a0.b_2;
import c.e.b.a.a.m;

/**
 * Stores a loaded interstitial in the fragment, or null on failure. The next share tap reads this
 * field to decide which ad to try.
 */
public class ShareAdFallbackListener extends b_2 {
    public final ConvertedFontsFragment fragment;

    public ShareAdFallbackListener(ConvertedFontsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(Object interstitialAd) {
        fragment.shareInterstitial = (a_2) interstitialAd;
    }

    @Override
    public void a(m loadAdError) {
        fragment.shareInterstitial = null;
    }
}
