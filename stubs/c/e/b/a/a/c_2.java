// Plain stand-in for an ad SDK: Google's AdListener for banners; the app overrides what it needs.
package c.e.b.a.a;

public abstract class c_2 {
    /** The ad was closed (the stand-in never opens one). */
    public void b() {
    }

    /** The ad failed to load. */
    public void c(m error) {
    }

    /** The ad has loaded. */
    public void e() {
    }
}
