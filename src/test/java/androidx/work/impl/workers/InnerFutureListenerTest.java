/*
 * The first test covers both branches in turn on two fresh workers. The second shows that the flag
 * is read only while mLock is held.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker.Result;

import org.junit.Test;

/**
 * InnerFutureListener settles a worker's outcome: RETRY when its flag mAreConstraintsUnmet is set,
 * else the inner work's outcome.
 */
public class InnerFutureListenerTest {
    @Test
    public void flagSetRetriesOtherwiseTheInnerOutcomeIsTaken() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Result> inner = new SettableFuture<>();
        // This runs before the inner future completes, so mFuture stays pending until inner.set
        // below settles it.
        new InnerFutureListener(worker, inner).run();
        assertFalse("waits for the inner work", worker.mFuture.isDone());
        inner.set(Result.SUCCESS);
        assertEquals(Result.SUCCESS, worker.mFuture.get());

        ConstraintTrackingWorker stopped = new ConstraintTrackingWorker();
        stopped.mAreConstraintsUnmet = true;
        // This inner future still succeeds, but the set flag makes the worker's result RETRY
        // regardless.
        SettableFuture<Result> ignored = new SettableFuture<>();
        new InnerFutureListener(stopped, ignored).run();
        ignored.set(Result.SUCCESS);
        assertEquals(Result.RETRY, stopped.mFuture.get());
    }

    @Test
    public void theFlagIsReadUnderTheWorkersLock() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Result> inner = new SettableFuture<>();
        inner.set(Result.SUCCESS);
        Thread run = new Thread(new InnerFutureListener(worker, inner));
        // Holding mLock makes the started thread block inside run, so after 200 ms it must not
        // have settled mFuture. The flag set here is what it reads once the lock is released.
        synchronized (worker.mLock) {
            run.start();
            Thread.sleep(200);
            assertFalse(worker.mFuture.isDone());
            worker.mAreConstraintsUnmet = true;
        }
        // The join is bounded at 5000 ms, so a thread that never gets the lock cannot hang the
        // test.
        run.join(5000);
        assertEquals(Result.RETRY, worker.mFuture.get());
    }
}
