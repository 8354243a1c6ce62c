// Plain stand-in for an ad SDK: Google's AdSize under its long name; the same thing as c.e.b.a.a.g.
package com.google.android.gms.ads;

import android.content.Context;

import c.e.b.a.a.g;

public class AdSize extends g {
    private AdSize(int heightDp) {
        super(heightDp);
    }

    /** The anchored adaptive banner size, worked out as in c.e.b.a.a.g.a. */
    public static AdSize a(Context context, int widthDp) {
        return new AdSize(anchoredHeightDp(context));
    }
}
