// Plain stand-in for an ad SDK: Facebook Audience Network's InterstitialAd (load, show, destroy).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdNetwork;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    /** Loads with the config's listener, which later plain loadAd() calls keep using. */
    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    /**
     * Loads an ad; later on the main thread the listener hears onAdLoaded, or onError if the
     * load fails.
     */
    public void loadAd() {
        boolean fills = AdNetwork.loadsSucceed;
        post(() -> {
            loaded = fills;
            if (fills) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.networkError());
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Shows the loaded ad; later on the main thread the listener hears onInterstitialDisplayed,
     * then onInterstitialDismissed.
     */
    public void show() {
        loaded = false;
        post(() -> {
            listener.onInterstitialDisplayed(this);
            post(() -> listener.onInterstitialDismissed(this));
        });
    }

    /** Destroys the ad: it reports nothing more. */
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    /** Runs {@code report} later on the main thread, unless the ad is destroyed by then. */
    private void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                report.run();
            }
        });
    }

    /** What buildLoadAdConfig() returns. */
    public static class InterstitialLoadAdConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    /** The settings for one load: here only the listener. */
    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
