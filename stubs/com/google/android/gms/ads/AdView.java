// Plain stand-in for an ad SDK: Google's AdView banner, an empty view that takes no room until loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** The stand-in network serves every ad unit alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** The listener is read when the load's result arrives, so it may be set after loadAd(...). */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads a banner; the result comes later on the main thread. */
    public void loadAd(AdRequest request) {
        boolean fills = AdNetwork.loadsSucceed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (fills) {
                float density = getResources().getDisplayMetrics().density;
                setMinimumHeight(Math.round(adSize.getHeight() * density));
                setVisibility(VISIBLE);
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(LoadAdError.networkError());
            }
        });
    }

    /** Destroys the banner: it hides and reports nothing more. */
    public void destroy() {
        destroyed = true;
        setVisibility(GONE);
    }

    /** Pauses the banner. The stand-in has no refresh timer, so there is nothing to stop. */
    public void pause() {
    }

    /** Resumes the banner (nothing was stopped by pause()). */
    public void resume() {
    }
}
