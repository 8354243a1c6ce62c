// Stand-in for Guava's ListenableFuture: a Future that runs listeners when it completes.
package c.e.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a_2<V> extends Future<V> {
    /** Runs listener on executor once this future is done (at once if it already is). */
    void addListener(Runnable listener, Executor executor);
}
