// Stand-in for WorkManager's SettableFuture: a listenable future completed by set or setFuture(another future).
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Completes once: the first of set or setFuture wins; later calls return false. After setFuture(inner) this
 * future is committed to inner and takes its outcome (value or failure) when inner completes.
 * It cannot be cancelled.
 */
public class SettableFuture<V> implements ListenableFuture<V> {
    private final Object lock = new Object();
    private boolean committed;
    private boolean done;
    private V value;
    private Throwable failure;
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean set(V value) {
        return complete(false, value, null);
    }

    /**
     * Takes the outcome of future: at once if it is done, else when it completes. Returns false
     * (and ignores future) when this future is already done or already committed to another one.
     */
    public boolean setFuture(ListenableFuture<? extends V> future) {
        synchronized (lock) {
            if (committed || done) {
                return false;
            }
            committed = true;
        }
        future.addListener(() -> {
            try {
                complete(true, future.get(), null);
            } catch (ExecutionException e) {
                complete(true, null, e.getCause());
            } catch (InterruptedException e) {
                complete(true, null, e);
            }
        }, Runnable::run);
        return true;
    }

    /** Completes unless done already; once committed, only the inner future's outcome (viaInner) may. */
    private boolean complete(boolean viaInner, V newValue, Throwable newFailure) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (done || committed != viaInner) {
                return false;
            }
            done = true;
            value = newValue;
            failure = newFailure;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            lock.notifyAll();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (lock) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Always false, unlike the library, where cancelling a pending future succeeds and
        // completes it as cancelled.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            while (!done) {
                lock.wait();
            }
            return outcomeLocked();
        }
    }

    @Override
    public V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (!done) {
                long remaining = deadline - System.nanoTime();
                if (remaining <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(lock, remaining);
            }
            return outcomeLocked();
        }
    }

    private V outcomeLocked() throws ExecutionException {
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
