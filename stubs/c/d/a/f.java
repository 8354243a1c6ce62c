// Stand-in for the colour picker library's colour change listener (OnColorChangedListener).
package c.d.a;

public interface f {
    /** Told the colour each time the user changes it. */
    void a(int colour);
}
