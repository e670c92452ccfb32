/*
 * Base for the continuation classes here: it keeps the coroutine context taken from the completion
 * continuation. releaseIntercepted returns any intercepted continuation through its release and
 * pending hooks, then stores a placeholder.
 */
package unnamed;

public abstract class ContinuationBase extends ContinuationParent {
    public transient Continuation intercepted;
    public final CoroutineContext _context;

    public ContinuationBase(final Continuation completion) {
        super(completion);
        // A null completion leaves the context null.
        this._context = completion != null ? completion.getContext() : null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this._context;
    }

    @Override
    public final void releaseIntercepted() {
        final Continuation current = this.intercepted;
        // Nothing is released when no continuation was intercepted or when this object intercepted
        // itself.
        if ((current != null) && (current != this)) {
            final ContextElement2 interceptor = this._context.get(ContextKeys.INTERCEPTOR);
            // Dereferences the interceptor, so a context with no interceptor fails here with
            // NullPointerException.
            interceptor.getClass();
            ((ReleasableCompletion) current).release();
            final Releasable2 releasable2 = ((ReleasableCompletion) current).getPending();
            if (releasable2 != null) {
                releasable2.release();
            }
        }
        // Each call ends by storing the shared NullContinuation, even when nothing was released.
        final Continuation nullC = NullContinuation.INSTANCE;
        this.intercepted = nullC;
    }
}
