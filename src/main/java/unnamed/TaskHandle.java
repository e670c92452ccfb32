package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Handle to a task that can be started, cancelled and given child tasks.
 */
public interface TaskHandle extends ContextElement2 {
    Object join(ResumeCallback continuation);

    boolean isActive();

    void cancelWith(CancellationException cause);

    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, ActionCallback handler);

    /**
     * Returns a ChildHandle. CancellableHandler is one such handle, and it forwards childCancelled
     * to its job.
     */
    ChildHandle attachChild(CancellableContinuation child);

    boolean start();

    CancellationException getCancellationError();
}
