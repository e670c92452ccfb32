// Stand-in for kotlinx.coroutines' TimeoutCoroutine, as the renamed build calls it (a real scope
// coroutine underneath): when its time is up it cancels itself, and with it the block it runs.
package unnamed;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TimeoutCoroutine extends kotlinx.coroutines.internal.ScopeCoroutine implements Runnable {
    public final long timeMillis;
    public final CoroutineContext context;

    public TimeoutCoroutine(long timeMillis, kotlin.coroutines.Continuation uCont) {
        super(uCont.getContext(), uCont);
        this.timeMillis = timeMillis;
        this.context = ContextBridge.fromKotlin(getContext());
    }

    @Override
    public void run() {
        cancelCoroutine(new TimeoutCancellationException("Timed out waiting for " + timeMillis + " ms", this));
    }
}
