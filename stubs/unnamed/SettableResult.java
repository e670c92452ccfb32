// Stand-in for WorkManager's SettableFuture (an AbstractFuture completed by hand or from another future), as the renamed build calls it.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SettableResult implements WorkFuture {
    /** Null until done; then the result, a Failure, or a Cancellation. A null result is stored as NULL. */
    public volatile Object value;
    private static final Object NULL = new Object();
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    private boolean finish(Object result) {
        ArrayList<Object[]> toRun;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = result;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] listener : toRun) {
            ((Executor) listener[1]).execute((Runnable) listener[0]);
        }
        return true;
    }

    public boolean complete(Object result) {
        return finish(result == null ? NULL : result);
    }

    public boolean completeExceptionally(Throwable error) {
        return finish(new Failure(error));
    }

    /** Takes over the other future's outcome once it is done. */
    public boolean completeFrom(WorkFuture other) {
        if (isDone()) {
            return false;
        }
        // Unlike Guava's setFuture, this does not claim the result at once, so a later complete or
        // cancel still wins, and cancelling this future is not passed on to the other one.
        other.addListener(() -> {
            try {
                complete(other.get());
            } catch (CancellationException e) {
                cancel(false);
            } catch (ExecutionException e) {
                completeExceptionally(e.getCause());
            } catch (Throwable e) {
                completeExceptionally(e);
            }
        }, Runnable::run);
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return finish(new Cancellation(mayInterruptIfRunning));
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    /** A failure surfaces as ExecutionException, thrown without being declared, as callers declare only the waits. */
    private Object report(Object result) {
        if (result instanceof Cancellation) {
            throw new CancellationException("Task was cancelled.");
        }
        if (result instanceof Failure) {
            throw SettableResult.<RuntimeException>sneakyThrow(new ExecutionException(((Failure) result).exception));
        }
        return result == NULL ? null : result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }

    @Override
    public Object get() throws InterruptedException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return report(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(value);
    }
}
