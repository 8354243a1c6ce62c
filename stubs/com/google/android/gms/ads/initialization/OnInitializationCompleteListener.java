// Plain stand-in for an ad SDK: the listener told when the ad SDK has started
// (OnInitializationCompleteListener).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
