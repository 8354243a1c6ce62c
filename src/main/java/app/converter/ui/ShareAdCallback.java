package app.converter.ui;

import c.e.b.a.a.a0.a_2;
import c.e.b.a.a.a0.b_2;
import c.e.b.a.a.l;
import c.e.b.a.a.m;

import com.ValteRix.fontconverter_ttftootf.R;

/**
 * Connects the share flow to the interstitial stored in the fragment's shareInterstitial field.
 * Each callback changes only that field or opens the share dialog.
 */
public class ShareAdCallback extends l{
    public final ConvertedFontsFragment fragment;

    public ShareAdCallback(ConvertedFontsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c() {
        // Clears the stored interstitial so the share button does not show the same one again.
        fragment.shareInterstitial = null;
    }

    @Override
    public void a() {
        c.e.b.a.a.f.a_2 aVar = new c.e.b.a.a.f.a_2();
        c.e.b.a.a.f aVar2 = new c.e.b.a.a.f(aVar);

        // Requests the next interstitial before the dialog opens. A successful load stores it, and
        // a failed load leaves the field null.
        a_2.a(fragment.getActivity(), fragment.getResources().getString(R.string.intrestial), aVar2, new b_2() {
            @Override
            public void b(Object interstitialAd) {
                fragment.shareInterstitial = (a_2) interstitialAd;
            }

            @Override
            public void a(m loadAdError) {
                fragment.shareInterstitial = null;
            }
        });
        // Shares the paths that the share button collected just before the ad was shown.
        fragment.showShareDialog(fragment.selectedPaths);

    }

    @Override
    public void b(c.e.b.a.a.a_2 a_2) {
        // An interstitial that cannot be shown is dropped, and sharing goes on as after a closed one.
        fragment.shareInterstitial = null;
        a();
    }
}
