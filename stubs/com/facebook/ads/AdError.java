// Plain stand-in for an ad SDK: Facebook Audience Network's AdError.
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** The error every load reports here, as on a device with no network (code 1000). */
    static AdError networkError() {
        return new AdError(1000, "Network Error");
    }
}
