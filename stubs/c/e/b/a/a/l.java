// Plain stand-in for an ad SDK: Google's FullScreenContentCallback for interstitials.
package c.e.b.a.a;

public abstract class l {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad could not be shown. */
    public void b(a_2 error) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
