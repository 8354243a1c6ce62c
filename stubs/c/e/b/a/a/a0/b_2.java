// Plain stand-in for an ad SDK: Google's InterstitialAdLoadCallback; the app overrides both methods.
package c.e.b.a.a.a0;

import c.e.b.a.a.m;

public abstract class b_2 {
    /** The interstitial (an a_2) has loaded. */
    public void b(Object ad) {
    }

    /** The interstitial failed to load. */
    public void a(m error) {
    }
}
