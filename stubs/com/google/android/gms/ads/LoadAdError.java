// Plain stand-in for an ad SDK: Google's LoadAdError (why an ad could not be loaded).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error every load reports here, as on a device with no network (code 2). */
    public static LoadAdError networkError() {
        return new LoadAdError(2, "Network Error");
    }
}
