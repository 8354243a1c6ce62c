// Plain stand-in for an ad SDK: Google's AdView banner under its long name; the same thing as c.e.b.a.a.i.
package com.google.android.gms.ads;

import android.content.Context;

import c.e.b.a.a.i;

public class AdView extends i {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        b(request);
    }

    public void destroy() {
        a();
    }

    public void pause() {
        c();
    }

    public void resume() {
        d();
    }
}
