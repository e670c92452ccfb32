/*
 * A boolean gate that threads wait on: open sets the flag and wakes every waiter, close clears it,
 * and the three block methods wait on this object's monitor until the flag is set. Every method
 * locks the instance, and blockTimeout measures time with SystemClock.elapsedRealtime.
 */
package unnamed;

import android.os.SystemClock;

public final class ConditionVariable {
    public final HandlerFactory clock;
    public boolean opened;

    public ConditionVariable() {
        this(HandlerFactory.DEFAULT);
    }

    public synchronized void block() throws InterruptedException {
        // Re-checks in a loop, so a spurious wake-up, or a close that lands before the woken
        // thread runs, sends the thread back to waiting.
        while (!opened) {
            clock.getClass();
            wait();
        }
    }

    public synchronized void blockUninterruptibly() {
        boolean interrupted = false;
        while (!opened) {
            try {
                clock.getClass();
                wait();
            } catch (InterruptedException e) {
                // The interrupt is remembered and waiting goes on; the thread's interrupt flag is
                // restored after the gate opens so callers still see it.
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized boolean blockTimeout(long timeout) {
        boolean interrupted = false;
        // A zero or negative timeout only reads the current state without waiting.
        if (timeout <= 0) {
            return opened;
        }
        clock.getClass();
        long now = SystemClock.elapsedRealtime();
        long end = now + timeout;
        if (end < now) {
            // The deadline overflowed, so wait without a limit.
            blockUninterruptibly();
        } else {
            while (!opened && now < end) {
                try {
                    clock.getClass();
                    // Waits only for the time that is left, recomputed after each wake-up; with
                    // timeout 500 at now 1000, end is 1500, and a wake at 1200 waits 300 more.
                    wait(end - now);
                } catch (InterruptedException e) {
                    interrupted = true;
                }
                clock.getClass();
                now = SystemClock.elapsedRealtime();
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return opened;
    }

    public synchronized void close() {
        opened = false;
    }

    /**
     * Returns false when the gate is already open, so a caller can tell whether this call changed
     * the state.
     */
    public boolean open() {
        synchronized (this) {
            if (opened) {
                return false;
            }
            opened = true;
            notifyAll();
            return true;
        }
    }

    public ConditionVariable(HandlerFactory clock) {
        this.clock = clock;
    }
}
