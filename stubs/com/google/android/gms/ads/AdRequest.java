// Plain stand-in for an ad SDK: Google's AdRequest under its long name; the same thing as c.e.b.a.a.f.
package com.google.android.gms.ads;

import c.e.b.a.a.f;

public class AdRequest extends f {
    public AdRequest(Builder builder) {
        super(builder);
    }

    /** The same thing as c.e.b.a.a.f.a_2. */
    public static class Builder extends f.a_2 {
    }
}
