/*
 * Decides how a ConstraintTrackingWorker's future ends once this runs. If the worker's constraints
 * flag is set, the result is a retry; otherwise it is whatever the inner future yields.
 */
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class InnerFutureListener implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture innerFuture;

    public InnerFutureListener(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.worker = worker;
        this.innerFuture = future;
    }

    @Override
    public void run() {
        // The flag check and the call it selects run under one lock, so the flag cannot change
        // between them.
        synchronized (this.worker.mLock) {
            if (this.worker.mAreConstraintsUnmet) {
                this.worker.setFutureRetry();
            } else {
                // setFuture ties mFuture to innerFuture, so it completes only when the inner work
                // does, even long after run returns.
                this.worker.mFuture.setFuture(this.innerFuture);
            }
        }
    }
}
