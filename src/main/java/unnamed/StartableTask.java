/*
 * A coroutine whose continuation is built at construction from the suspend function, with this
 * task passed as both arguments to create. execute starts it by resuming the intercepted
 * continuation with Unit, and any Throwable goes to failAndRethrow.
 */
package unnamed;

public final class StartableTask extends CoroutineBase {
    public final Continuation task;

    public StartableTask(CoroutineContext coroutineContext, SuspendFunction2 suspendFunction2) {
        super(coroutineContext, false);
        this.task = ((ContinuationParent) suspendFunction2).create(this, this);
    }

    @Override
    public final void execute() {
        Continuation task = this.task;
        try {
            DebugLog.resumeCancellable(PlaylistUtils.interceptContinuation(task), UnitValue.INSTANCE);
        } catch (Throwable th) {
            AppUtils.failAndRethrow(this, th);
            throw null;
        }
    }
}
