// Stand-in for WorkManager's ConstraintTrackingWorker: the worker whose result future b.x.r.r.a_2 completes.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    /** What the worker's run came to. */
    public enum Result { SUCCESS, RETRY }

    /** Lock held while the flag i is read and j_2 is completed. */
    public final Object h_2 = new Object();
    /** Set when the worker's constraints stopped holding: the run must be retried. */
    public volatile boolean i;
    /** The worker's outcome. */
    public final SettableFuture<Result> j_2 = new SettableFuture<>();

    /** Asks for the work to be retried: completes j_2 with RETRY (no effect once j_2 is done). */
    public void b() {
        j_2.set(Result.RETRY);
    }
}
