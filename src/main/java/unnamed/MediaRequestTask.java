package unnamed;

/**
 * The block's continuation is created up front but runs only when onStart resumes it.
 */
public final class MediaRequestTask extends Job2 {
    public final TaskContinuation subscription;

    public MediaRequestTask(TaskContext context, TaskBlock block) {
        super(context, false);
        this.subscription = ((SuspendBlock) block).createContinuation(this, this);
    }

    @Override
    public final void onStart() {
        TaskContinuation continuation = this.subscription;
        try {
            // Resuming through the intercepted continuation runs the block on its dispatcher.
            DebugLog.resumeCancellable(PlaylistUtils.intercepted(continuation), UnitValue.INSTANCE);
            return;
        } catch (Throwable th) {
            AppUtils.failAndRethrow(this, th);
            throw null;
        }
    }
}
