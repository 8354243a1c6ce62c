// Plain stand-in for an ad SDK: Google's AdListener under its long name; the same thing as c.e.b.a.a.c_2.
package com.google.android.gms.ads;

import c.e.b.a.a.c_2;
import c.e.b.a.a.m;

public abstract class AdListener extends c_2 {
    @Override
    public void c(m error) {
        onAdFailedToLoad(LoadAdError.of(error));
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
