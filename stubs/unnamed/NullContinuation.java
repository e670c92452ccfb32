// Stand-in for kotlin.coroutines.jvm.internal's CompletedContinuation, as the renamed build calls it:
// what a frame keeps in place of an intercepted continuation it has released.
package unnamed;

public final class NullContinuation implements Continuation {
    public static final NullContinuation INSTANCE = new NullContinuation();

    private NullContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
