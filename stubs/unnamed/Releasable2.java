// Stand-in for kotlinx.coroutines' CancellableContinuationImpl, as the renamed build calls it: it holds
// the real one and hands every call on to it, so cancellation and dispatch follow kotlinx.coroutines.
package unnamed;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Releasable2 implements Continuation {
    public final kotlinx.coroutines.CancellableContinuationImpl impl;

    /** resumeMode as in kotlinx.coroutines (1 is cancellable); delegate is the intercepted caller. */
    public Releasable2(int resumeMode, kotlin.coroutines.Continuation delegate) {
        if (delegate instanceof DispatchedContinuation) {
            delegate = ((DispatchedContinuation) delegate).real;
        }
        this.impl = new kotlinx.coroutines.CancellableContinuationImpl(delegate, resumeMode);
    }

    public final void initCancellability() {
        impl.initCancellability();
    }

    @Override
    public CoroutineContext getContext() {
        return ContextBridge.fromKotlin(impl.getContext());
    }

    @Override
    public void resumeWith(Object result) {
        if (result instanceof ResultFailure) {
            result = kotlin.ResultKt.createFailure(((ResultFailure) result).exception);
        }
        impl.resumeWith(result);
    }

    public final void resume(Object value) {
        resumeWith(value);
    }

    /** onCancellation (a Function1 of the cause, or null) runs if the value arrives after cancellation. */
    public final void resume(Object value, Object onCancellation) {
        impl.resume(value, (kotlin.jvm.functions.Function1) onCancellation);
    }

    public final boolean cancel() {
        return impl.cancel(null);
    }

    public final boolean cancel(Throwable cause) {
        return impl.cancel(cause);
    }

    public final boolean isActive() {
        return impl.isActive();
    }

    /** The value when resumed already, the suspended marker otherwise; a failure is thrown. */
    public final Object getResult() {
        return impl.getResult();
    }

    public final void invokeOnCancellation(Object handler) {
        impl.invokeOnCancellation((kotlin.jvm.functions.Function1) handler);
    }

    /**
     * kotlinx.coroutines' Waiter.invokeOnCancellation(segment, index): once this continuation is
     * cancelled, the cell index of segment that it waits in is given up.
     */
    public final void onItemSelected(NodeLink segment, int index) {
        impl.invokeOnCancellation((kotlin.jvm.functions.Function1) cause -> {
            segment.onCancellation(index, (Throwable) cause);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Claims the right to complete: a CompletedExceptionally state completes with its cause, any
     * other state with itself. Null when the continuation was already completed or cancelled.
     */
    public final ResumeToken tryComplete(Object state, Object idempotent) {
        Object token = state instanceof CompletedExceptionally ? impl.tryResumeWithException(((CompletedExceptionally) state).cause)
                : impl.tryResume(state, idempotent);
        return token == null ? null : new ResumeToken(token);
    }

    public final void handle(ResumeToken token) {
        impl.completeResume(token.token);
    }

    /** Detaches from the parent job once the continuation is no longer used. */
    public final void release() {
        impl.detachChild$kotlinx_coroutines_core();
    }

    @Override
    public String toString() {
        return impl.toString();
    }
}
