// Stand-in for WorkManager's SettableFuture: a listenable future completed by set, setException or n(another future).
package androidx.work.impl.utils.futures;

import c.e.c.a.a.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Completes once: the first of set, setException, cancel or n wins; later calls return false.
 * After n(inner) this future is committed to inner and takes its outcome (value, failure or
 * cancellation) when inner completes.
 */
public class SettableFuture<V> implements a_2<V> {
    private enum State { PENDING, COMMITTED, VALUE, FAILED, CANCELLED }

    private final Object lock = new Object();
    private State state = State.PENDING;
    private V value;
    private Throwable failure;
    private final List<Runnable> listeners = new ArrayList<>();

    public SettableFuture() {
    }

    public boolean set(V value) {
        return complete(State.VALUE, value, null, State.PENDING);
    }

    /**
     * Takes the outcome of future: at once if it is done, else when it completes. Returns false
     * (and ignores future) when this future is already done or already committed to another one.
     */
    public boolean n(a_2<? extends V> future) {
        synchronized (lock) {
            if (state != State.PENDING) {
                return false;
            }
            state = State.COMMITTED;
        }
        future.addListener(() -> copyOutcome(future), Runnable::run);
        return true;
    }

    private void copyOutcome(a_2<? extends V> future) {
        if (future.isCancelled()) {
            complete(State.CANCELLED, null, null, State.COMMITTED);
            return;
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    complete(State.VALUE, future.get(), null, State.COMMITTED);
                    return;
                } catch (InterruptedException e) {
                    interrupted = true;
                } catch (ExecutionException e) {
                    complete(State.FAILED, null, e.getCause() == null ? e : e.getCause(), State.COMMITTED);
                    return;
                } catch (CancellationException e) {
                    complete(State.CANCELLED, null, null, State.COMMITTED);
                    return;
                } catch (RuntimeException e) {
                    complete(State.FAILED, null, e, State.COMMITTED);
                    return;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private boolean complete(State outcome, V newValue, Throwable newFailure, State... allowedFrom) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (!Arrays.asList(allowedFrom).contains(state)) {
                return false;
            }
            state = outcome;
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
        Runnable task = () -> executor.execute(listener);
        synchronized (lock) {
            if (!isDoneLocked()) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    /** Cancels a pending future, or one still waiting on the future handed to n. */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(State.CANCELLED, null, null, State.PENDING, State.COMMITTED);
    }

    @Override
    public boolean isCancelled() {
        synchronized (lock) {
            return state == State.CANCELLED;
        }
    }

    @Override
    public boolean isDone() {
        synchronized (lock) {
            return isDoneLocked();
        }
    }

    private boolean isDoneLocked() {
        return state == State.VALUE || state == State.FAILED || state == State.CANCELLED;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            while (!isDoneLocked()) {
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
            while (!isDoneLocked()) {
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
        if (state == State.CANCELLED) {
            throw new CancellationException();
        }
        if (state == State.FAILED) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
