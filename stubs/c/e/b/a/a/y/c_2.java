// Plain stand-in for an ad SDK: the listener told when the ad SDK has started
// (OnInitializationCompleteListener).
package c.e.b.a.a.y;

public interface c_2 {
    void a(b_2 status);
}
