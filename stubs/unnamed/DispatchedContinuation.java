// Stand-in for kotlinx.coroutines' DispatchedContinuation, as the renamed build calls it: a frame seen
// through the interceptor of its context. The interceptor makes the real one (kotlinx.coroutines'),
// which resumes the frame on its dispatcher.
package unnamed;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DispatchedContinuation implements Continuation, ReleasableCompletion {
    public final ContinuationInterceptor interceptor;
    public final Continuation continuation;
    public final kotlin.coroutines.Continuation real;

    public DispatchedContinuation(ContinuationInterceptor interceptor, Continuation continuation) {
        this.interceptor = interceptor;
        this.continuation = continuation;
        kotlin.coroutines.ContinuationInterceptor kotlinInterceptor = (kotlin.coroutines.ContinuationInterceptor) ContextBridge.toKotlin(interceptor);
        this.real = kotlinInterceptor.interceptContinuation(continuation);
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        real.resumeWith(result);
    }

    @Override
    public void release() {
        if (real != continuation) {
            ((kotlin.coroutines.ContinuationInterceptor) ContextBridge.toKotlin(interceptor)).releaseInterceptedContinuation(real);
        }
    }

    @Override
    public Releasable2 getPending() {
        return null;
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + interceptor + ", " + continuation + ']';
    }
}
