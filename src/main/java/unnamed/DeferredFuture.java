/*
 * A listenable future that delegates each call to an internal settable result. Construction
 * registers, on the given node, a completion handler created with a reference to this object.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DeferredFuture implements ObservableFuture {
    public final SettableResult future = new SettableResult();

    public DeferredFuture(ScopeFlagNode scopeFlagNode) {
        scopeFlagNode.onCompletion(new CompletionHandler(2, this));
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.future.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.future.get();
    }

    @Override
    public final boolean isCancelled() {
        // Reads the stored value directly: the future counts as cancelled only when that value is
        // a Cancellation instance.
        return this.future.value instanceof Cancellation;
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.get(j, timeUnit);
    }
}
