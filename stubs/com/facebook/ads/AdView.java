// Plain stand-in for an ad SDK: Facebook Audience Network's AdView banner, an empty view that takes no room until loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdNetwork;

public class AdView extends FrameLayout implements Ad {
    private final AdSize adSize;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        setVisibility(GONE);
    }

    /** Loads a banner; later on the main thread it shows, or stays hidden if the load fails. */
    public void loadAd() {
        boolean fills = AdNetwork.loadsSucceed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || !fills) {
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            setMinimumHeight(Math.round(adSize.getHeight() * density));
            setVisibility(VISIBLE);
        });
    }

    public void destroy() {
        destroyed = true;
        setVisibility(GONE);
    }
}
