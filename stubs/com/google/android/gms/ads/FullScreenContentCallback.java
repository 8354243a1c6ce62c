// Plain stand-in for an ad SDK: Google's FullScreenContentCallback under its long name; the same thing as c.e.b.a.a.l.
package com.google.android.gms.ads;

import c.e.b.a.a.l;

public abstract class FullScreenContentCallback extends l {
    @Override
    public void b(c.e.b.a.a.a_2 error) {
        onAdFailedToShowFullScreenContent(AdError.of(error));
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
