// Plain stand-in for an ad SDK: the status handed to OnInitializationCompleteListener once the SDK has started
// (InitializationStatus).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
