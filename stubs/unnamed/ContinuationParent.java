// Stand-in for kotlin.coroutines.jvm.internal's BaseContinuationImpl, as the renamed build calls it: the
// frame of a suspend function. It is Kotlin's own frame class underneath, so a Java frame is resumed in
// Kotlin's loop, hands each outcome up to its completion, and is intercepted by the dispatcher of its
// context when a Kotlin suspend function suspends it.
package unnamed;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ContinuationParent extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation {
    public ContinuationParent(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    /** The body of the frame. Frames of the renamed build that name it resume are run through here. */
    @Override
    public Object invokeSuspend(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        throw new IllegalStateException("invokeSuspend has not been overridden in " + getClass().getName());
    }

    /** Makes a fresh frame of this suspend lambda for the given completion and receiver. */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** A coroutine that is both the receiver and the completion of its own block. */
    public Continuation create(Continuation completion, Continuation value) {
        return create(completion, (Object) value);
    }

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        Object receiver = value instanceof kotlinx.coroutines.CoroutineScope ? ContextBridge.fromKotlin((kotlinx.coroutines.CoroutineScope) value) : value;
        return create(ContextBridge.fromKotlin(completion), receiver);
    }

    @Override
    public abstract CoroutineContext getContext();
}
