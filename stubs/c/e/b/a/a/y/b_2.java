// Plain stand-in for an ad SDK: the status handed to c_2 once the SDK has started
// (InitializationStatus).
package c.e.b.a.a.y;

public class b_2 {
}
