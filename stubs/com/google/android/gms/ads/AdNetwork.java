// Plain stand-in for an ad SDK: the one test switch for both stand-in ad networks (Google's and Facebook's).
package com.google.android.gms.ads;

/**
 * There is no ad network here, so by default every ad load fails, as on a device without a
 * network. Only a test sets {@link #loadsSucceed}; loads started while it is true succeed instead.
 * Each load reads it when the load is requested.
 */
public final class AdNetwork {
    public static boolean loadsSucceed = false;

    private AdNetwork() {
    }
}
