// Stand-in for WorkManager's ConstraintTrackingWorker: the worker whose result future InnerFutureListener completes.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    /** What the worker's run came to. */
    public enum Result { SUCCESS, RETRY }

    /** Lock held while the flag mAreConstraintsUnmet is read and mFuture is completed. */
    public final Object mLock = new Object();
    /** Set when the worker's constraints stopped holding: the run must be retried. */
    public volatile boolean mAreConstraintsUnmet;
    /** The worker's outcome. */
    public final SettableFuture<Result> mFuture = new SettableFuture<>();

    /** Asks for the work to be retried: completes mFuture with RETRY (no effect once mFuture is done). */
    public void setFutureRetry() {
        mFuture.set(Result.RETRY);
    }
}
