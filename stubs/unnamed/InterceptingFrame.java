// A Kotlin frame put in front of a Java continuation that is handed straight to a kotlinx.coroutines
// suspend function: Kotlin intercepts only its own frames, so this makes the resumption come back
// through the dispatcher of the caller's context, as it would for a Kotlin caller.
package unnamed;

public final class InterceptingFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings("unchecked")
    public InterceptingFrame(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return result;
    }

    @SuppressWarnings("rawtypes")
    public static kotlin.coroutines.Continuation of(Object continuation) {
        kotlin.coroutines.Continuation c = (kotlin.coroutines.Continuation) continuation;
        return c instanceof kotlin.coroutines.jvm.internal.ContinuationImpl ? c : new InterceptingFrame(c);
    }
}
