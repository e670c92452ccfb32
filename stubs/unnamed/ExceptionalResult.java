// Stand-in for kotlinx.coroutines' CompletedExceptionally as awaitAll builds it: the failed state a
// continuation is completed with.
package unnamed;

public final class ExceptionalResult extends CompletedExceptionally {
    public ExceptionalResult(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
