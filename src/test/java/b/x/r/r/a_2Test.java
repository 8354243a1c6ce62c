package b.x.r.r;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker.Result;

import org.junit.Test;

/** a_2 settles a worker's outcome: RETRY when its flag i is set, else the inner work's outcome. */
public class a_2Test {
    @Test
    public void flagSetRetriesOtherwiseTheInnerOutcomeIsTaken() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Result> inner = new SettableFuture<>();
        new a_2(worker, inner).run();
        assertFalse("waits for the inner work", worker.j_2.isDone());
        inner.set(Result.SUCCESS);
        assertEquals(Result.SUCCESS, worker.j_2.get());

        ConstraintTrackingWorker stopped = new ConstraintTrackingWorker();
        stopped.i = true;
        SettableFuture<Result> ignored = new SettableFuture<>();
        new a_2(stopped, ignored).run();
        ignored.set(Result.SUCCESS);
        assertEquals(Result.RETRY, stopped.j_2.get());
    }

    @Test
    public void theFlagIsReadUnderTheWorkersLock() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Result> inner = new SettableFuture<>();
        inner.set(Result.SUCCESS);
        Thread run = new Thread(new a_2(worker, inner));
        synchronized (worker.h_2) {
            run.start();
            Thread.sleep(200);
            assertFalse(worker.j_2.isDone());
            worker.i = true;
        }
        run.join(5000);
        assertEquals(Result.RETRY, worker.j_2.get());
    }
}
