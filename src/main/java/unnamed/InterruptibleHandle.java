/*
 * Lets another thread cancel work by interrupting the thread that created the handle, without
 * leaving that interrupt behind once the work completes. cancelInternal moves state 0 to 2 by
 * compare-and-set, interrupts the captured thread, then sets 3. complete moves 0 to 1 and releases
 * the handle. If cancellation won instead, complete waits out state 2 and then clears the
 * interrupt flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InterruptibleHandle extends JobSupport {
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InterruptibleHandle.class, "_state$volatile");
    // 0: running, 1: completed, 2: interrupting, 3: interrupted
    private volatile int _state$volatile;
    public Releasable handle;
    public final Thread thread;

    public InterruptibleHandle() {
        this.thread = Thread.currentThread();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void cancelInternal(Throwable throwable) {
        int n;
        AtomicIntegerFieldUpdater updater;
        do {
            updater = STATE_UPDATER;
            n = updater.get(this);
            // Any state other than running means a cancel has already happened or the work has
            // completed, so a second cancel does nothing. Unknown states throw
            // IllegalStateException.
            if (n != 0) {
                if (n != 1 && n != 2 && n != 3) {
                    InterruptibleHandle.throwIllegalState(n);
                    throw null;
                }
                return;
            }
        } while (!updater.compareAndSet(this, n, 2));
        Thread thread = this.thread;
        thread.interrupt();
        updater.set(this, 3);
    }

    public final void complete() {
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = STATE_UPDATER;
            int n = atomicIntegerFieldUpdater.get(this);
            if (n != 0) {
                if (n != 2) {
                    if (n != 3) {
                        InterruptibleHandle.throwIllegalState(n);
                        throw null;
                    }
                    // Thread.interrupted clears the flag of the calling thread. So this consumes
                    // the interrupt from cancelInternal only when complete runs on the thread
                    // captured at construction.
                    Thread.interrupted();
                    return;
                }
                // State 2 means the interrupt is in progress. Spinning until it reaches 3 keeps
                // the interrupt from landing after complete has returned.
                continue;
            }
            if (atomicIntegerFieldUpdater.compareAndSet(this, n, 1)) {
                Releasable handle = this.handle;
                if (handle != null) {
                    handle.release();
                }
                return;
            }
        }
    }

    public static void throwIllegalState(int n) {
        StringBuilder stringBuilder = new StringBuilder();
        String string = "Illegal state ";
        String message = stringBuilder.append(string).append(n).toString();
        IllegalStateException illegalStateException = new IllegalStateException(message);
        throw illegalStateException;
    }
}
