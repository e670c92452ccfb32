// Stand-in for kotlinx.coroutines' CompletionHandler, as the renamed build calls it: a Function1 of the
// cause that a job calls when it completes (null cause) or fails. Built with a kind, it is one of the
// build's own handlers: kind 2 passes a job's failure on to a DeferredFuture's result (WorkManager's
// JobListenableFuture): a cancellation cancels it, another failure completes it with the failure's cause.
package unnamed;

import java.util.concurrent.CancellationException;

public class CompletionHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public CompletionHandler() {
        this(-1, null);
    }

    public CompletionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void invoke(Throwable cause) {
        if (kind == 2 && cause != null) {
            if (cause instanceof CancellationException) {
                ((java.util.concurrent.Future) target).cancel(true);
                return;
            }
            // The future's result is reached by name, so this class does not need DeferredFuture
            // (and all it needs) to compile.
            try {
                Object future = target.getClass().getField("future").get(target);
                future.getClass().getMethod("completeExceptionally", Throwable.class)
                        .invoke(future, cause.getCause() != null ? cause.getCause() : cause);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Not a DeferredFuture: " + target, e);
            }
        }
    }

    @Override
    public final Object invoke(Object cause) {
        invoke((Throwable) cause);
        return kotlin.Unit.INSTANCE;
    }
}
