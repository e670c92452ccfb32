// Stand-in for the thread state of kotlinx.coroutines' runInterruptible, as the renamed build calls it:
// cancelling the job interrupts the thread that runs the blocking call, until the call has finished.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InterruptibleState implements kotlin.jvm.functions.Function1 {
    // 0 working, 1 finished, 2 interrupting, 3 interrupted.
    public volatile int _state;
    public static final AtomicIntegerFieldUpdater STATE = AtomicIntegerFieldUpdater.newUpdater(InterruptibleState.class, "_state");
    public final Thread targetThread = Thread.currentThread();
    public kotlinx.coroutines.DisposableHandle cancelHandle;

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    /** After the call: a pending interrupt meant for it is cleared, so it does not leak to the thread's next work. */
    public void clearInterrupt() {
        while (true) {
            int state = _state;
            if (state == 0) {
                if (STATE.compareAndSet(this, 0, 1)) {
                    if (cancelHandle != null) {
                        cancelHandle.dispose();
                    }
                    return;
                }
            } else if (state == 3) {
                Thread.interrupted();
                return;
            } else if (state != 2) {
                invalidState(state);
            }
        }
    }

    /** Called when the job is cancelled: interrupts the thread while the call is still working. */
    @Override
    public Object invoke(Object cause) {
        while (true) {
            int state = _state;
            if (state == 0) {
                if (STATE.compareAndSet(this, 0, 2)) {
                    targetThread.interrupt();
                    _state = 3;
                    return kotlin.Unit.INSTANCE;
                }
            } else if (state == 1 || state == 2 || state == 3) {
                return kotlin.Unit.INSTANCE;
            } else {
                invalidState(state);
            }
        }
    }
}
