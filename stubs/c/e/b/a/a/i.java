// Plain stand-in for an ad SDK: Google's AdView banner, an empty view that takes no room until loaded.
package c.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class i extends FrameLayout {
    private g adSize;
    private c_2 listener;
    private boolean destroyed;

    public i(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** The stand-in network serves every ad unit alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    /** The listener is read when the load's result arrives, so it may be set after b(...). */
    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads a banner; the result comes later on the main thread. */
    public void b(f request) {
        boolean fills = AdNetwork.loadsSucceed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (fills) {
                float density = getResources().getDisplayMetrics().density;
                setMinimumHeight(Math.round(adSize.getHeight() * density));
                setVisibility(VISIBLE);
                listener.e();
            } else {
                listener.c(m.networkError());
            }
        });
    }

    /** Destroys the banner: it hides and reports nothing more. */
    public void a() {
        destroyed = true;
        setVisibility(GONE);
    }

    /** Pauses the banner. The stand-in has no refresh timer, so there is nothing to stop. */
    public void c() {
    }

    /** Resumes the banner (nothing was stopped by c()). */
    public void d() {
    }
}
