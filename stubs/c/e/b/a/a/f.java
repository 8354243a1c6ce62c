// Plain stand-in for an ad SDK: Google's AdRequest, built from an AdRequest.Builder (f.a_2).
package c.e.b.a.a;

public class f {
    public f(a_2 builder) {
    }

    /** AdRequest.Builder: the app sets nothing on it. */
    public static class a_2 {
    }
}
