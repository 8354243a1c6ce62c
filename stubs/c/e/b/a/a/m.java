// Plain stand-in for an ad SDK: Google's LoadAdError (why an ad could not be loaded).
package c.e.b.a.a;

public class m extends a_2 {
    public m(int code, String message) {
        super(code, message);
    }

    /** The error every load reports here, as on a device with no network (code 2). */
    public static m networkError() {
        return new m(2, "Network Error");
    }
}
