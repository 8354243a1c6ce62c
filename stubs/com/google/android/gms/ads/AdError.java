// Plain stand-in for an ad SDK: Google's AdError under its long name; the same thing as c.e.b.a.a.a_2.
package com.google.android.gms.ads;

public class AdError extends c.e.b.a.a.a_2 {
    public AdError(int code, String message) {
        super(code, message);
    }

    static AdError of(c.e.b.a.a.a_2 error) {
        return new AdError(error.getCode(), error.getMessage());
    }
}
