// Plain stand-in for an ad SDK: Google's AdRequest, built from an AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** The app sets nothing on the builder. */
    public static class Builder {
    }
}
