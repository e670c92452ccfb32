/*
 * Completion handler for one task of a CompletionTracker that feeds a shared Releasable2. A
 * failure tries to complete the Releasable2 exceptionally and, if that succeeds, handles the token
 * and disposes the CancelDisposer. A success decrements the tracker's count, and the call that
 * reaches zero resumes the Releasable2 with every task's value in tasks order. The disposer sits
 * in a volatile field accessed through Unsafe.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class TrackerCompletionHandler extends CompletionNode {
    public static final AtomicReferenceFieldUpdater disposerUpdater = AtomicReferenceFieldUpdater.newUpdater(TrackerCompletionHandler.class, Object.class, "_disposer$volatile");
    public static final long DISPOSER_OFFSET;
    private volatile Object _disposer$volatile;
    public ParentHandle parentHandle;
    public final Releasable2 releasable;
    public final CompletionTracker tracker;

    static {
        try {
            // The offset is computed once. Any failure to find the field is rethrown as is through
            // sneakyRethrow, so the class fails to initialize.
            DISPOSER_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(TrackerCompletionHandler.class.getDeclaredField("_disposer$volatile"));
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    public TrackerCompletionHandler(CompletionTracker tracker, Releasable2 releasable) {
        this.tracker = tracker;
        this.releasable = releasable;
    }

    @Override
    public final void cancelInternal(Throwable cause) {
        Releasable2 releasable = this.releasable;
        if (cause != null) {
            // A null token means this handler did not complete releasable, and it stops there
            // without disposing anything.
            ResumeToken token = releasable.tryComplete(new ExceptionalResult(cause, false), null);
            if (token != null) {
                releasable.handle(token);
                // If setDisposer has not run yet, the disposer is null and the method returns
                // after handling the token.
                CancelDisposer disposer = getDisposer();
                if (disposer != null) {
                    disposer.disposeAll();
                    return;
                }
                return;
            }
            return;
        }
        CompletionTracker tracker = this.tracker;
        // The last task to finish hands every result over.
        if (CompletionTracker.notCompletedCountUpdater.decrementAndGet(tracker) == 0) {
            Registry[] tasks = tracker.tasks;
            ArrayList results = new ArrayList(tasks.length);
            for (Registry task : tasks) {
                results.add(task.getValue());
            }
            releasable.resume(results);
        }
    }

    // Reads _disposer$volatile directly through Unsafe.
    public final CancelDisposer getDisposer() {
        disposerUpdater.getClass();
        return (CancelDisposer) UnsafeHolder.UNSAFE.getObjectVolatile(this, DISPOSER_OFFSET);
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    public final void setDisposer(CancelDisposer disposer) {
        disposerUpdater.getClass();
        UnsafeHolder.UNSAFE.putObjectVolatile(this, DISPOSER_OFFSET, disposer);
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
