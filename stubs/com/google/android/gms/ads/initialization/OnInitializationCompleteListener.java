// Plain stand-in for an ad SDK: Google's OnInitializationCompleteListener under its long name; the same thing as c.e.b.a.a.y.c_2.
package com.google.android.gms.ads.initialization;

import c.e.b.a.a.y.b_2;
import c.e.b.a.a.y.c_2;

public interface OnInitializationCompleteListener extends c_2 {
    void onInitializationComplete(InitializationStatus status);

    @Override
    default void a(b_2 status) {
        onInitializationComplete(new InitializationStatus());
    }
}
