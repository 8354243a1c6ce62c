// Plain stand-in for an ad SDK: Google's LoadAdError under its long name; the same thing as c.e.b.a.a.m.
package com.google.android.gms.ads;

import c.e.b.a.a.m;

public class LoadAdError extends m {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    public static LoadAdError of(m error) {
        return new LoadAdError(error.getCode(), error.getMessage());
    }
}
