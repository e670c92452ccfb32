/*
 * Links a job to a cancellable continuation: cancelling it resumes that continuation with the job
 * from getJob(), a child's cancellation is forwarded to that job's childCancelled, and isActive
 * always reports true.
 */
package unnamed;

/**
 * Job node that passes its job on to a child when cancelled.
 */
public final class CancellableHandler extends JobSupport implements ChildHandle {

    public final CancellableContinuation continuation;

    public CancellableHandler(CancellableContinuation continuation) {

        this.continuation = continuation;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return getJob().childCancelled(cause);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void cancelInternal(Throwable cause) {
        continuation.resumeWith(getJob());
    }
}
