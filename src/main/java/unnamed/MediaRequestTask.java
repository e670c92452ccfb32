/*
 * A job that builds its continuation from the given block when constructed and starts it in
 * onStart by resuming the intercepted continuation with the unit value; any throw from that step
 * goes to failAndRethrow.
 */
package unnamed;

public final class MediaRequestTask extends Job2 {
    public final Continuation subscription;

    public MediaRequestTask(CoroutineContext context, SuspendFunction2 block) {
        super(context, false);
        this.subscription = ((ContinuationParent) block).create(this, this);
    }

    @Override
    public final void onStart() {
        Continuation continuation = this.subscription;
        try {
            DebugLog.resumeCancellable(PlaylistUtils.interceptContinuation(continuation), UnitValue.INSTANCE);
            return;
        } catch (Throwable th) {
            AppUtils.failAndRethrow(this, th);
            throw null;
        }
    }
}
