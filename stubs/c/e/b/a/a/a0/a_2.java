// Plain stand-in for an ad SDK: Google's InterstitialAd (load, show, content callback).
package c.e.b.a.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.b.a.a.AdNetwork;
import c.e.b.a.a.f;
import c.e.b.a.a.l;
import c.e.b.a.a.m;

public class a_2 {
    private l contentCallback;
    private boolean shown;

    protected a_2() {
    }

    /** Loads an interstitial; the callback hears the result later on the main thread. */
    public static void a(Context context, String adUnitId, f request, b_2 callback) {
        deliverLoad(new a_2(), callback);
    }

    /** Reports the load of {@code ad} to {@code callback}, as the network decides. */
    protected static void deliverLoad(a_2 ad, b_2 callback) {
        boolean fills = AdNetwork.loadsSucceed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                callback.b(ad);
            } else {
                callback.a(m.networkError());
            }
        });
    }

    /**
     * Shows the ad. Later on the main thread the content callback hears c() (shown) and then a()
     * (dismissed); an ad already shown once reports b(error) instead. The callback is read when
     * each report runs, so it may be set after this call.
     */
    public void c(Activity activity) {
        boolean firstShow = !shown;
        shown = true;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (!firstShow) {
                contentCallback.b(new c.e.b.a.a.a_2(1, "The ad has already been shown."));
                return;
            }
            contentCallback.c();
            main.post(() -> contentCallback.a());
        });
    }

    /** Sets the callback told when the ad is shown, dismissed or cannot be shown. */
    public void b(l callback) {
        this.contentCallback = callback;
    }
}
