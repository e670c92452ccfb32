// Stand-in for Okio's AsyncTimeout, as the renamed build calls it.
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WatchdogTimeout extends Timeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final long idleTimeoutMillis = 60000L;
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    public static WatchdogTimeout head;

    /** 0 idle, 1 queued, 2 timed out. */
    public int state;
    public WatchdogTimeout next;
    public long timeoutAt;

    public final void enter() {
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = hasDeadline();
        if (timeoutNanos == 0L && !hasDeadline) {
            return;
        }
        lock.lock();
        try {
            if (state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            state = 1;
            schedule(this, timeoutNanos, hasDeadline);
        } finally {
            lock.unlock();
        }
    }

    /** True when the timeout fired while entered. */
    public final boolean exit() {
        lock.lock();
        try {
            int oldState = state;
            state = 0;
            if (oldState == 1) {
                removeFromQueue(this);
                return false;
            }
            return oldState == 2;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Inserts node into the queue, which is kept in order of time left. The caller holds lock. The
     * first call starts the watchdog thread. With both a timeout and a deadline the earlier wins.
     */
    static void schedule(WatchdogTimeout node, long timeoutNanos, boolean hasDeadline) {
        if (head == null) {
            head = new WatchdogTimeout();
            WatchdogThread watchdog = new WatchdogThread("Okio Watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        long now = System.nanoTime();
        if (timeoutNanos != 0L && hasDeadline) {
            node.timeoutAt = now + Math.min(timeoutNanos, node.deadlineNanoTime() - now);
        } else if (timeoutNanos != 0L) {
            node.timeoutAt = now + timeoutNanos;
        } else {
            node.timeoutAt = node.deadlineNanoTime();
        }
        long remaining = node.timeoutAt - now;
        WatchdogTimeout prev = head;
        while (prev.next != null && remaining >= prev.next.timeoutAt - now) {
            prev = prev.next;
        }
        node.next = prev.next;
        prev.next = node;
        if (prev == head) {
            condition.signal();
        }
    }

    /**
     * The caller holds lock. Returns the expired first node (marked timed out), head after a full
     * idle period with nothing queued, or null when the watchdog should look again.
     */
    static WatchdogTimeout awaitExpired() throws InterruptedException {
        WatchdogTimeout first = head.next;
        if (first == null) {
            long start = System.nanoTime();
            condition.await(idleTimeoutMillis, TimeUnit.MILLISECONDS);
            return head.next == null && System.nanoTime() - start >= idleTimeoutNanos ? head : null;
        }
        long waitNanos = first.timeoutAt - System.nanoTime();
        if (waitNanos > 0L) {
            condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        head.next = first.next;
        first.next = null;
        first.state = 2;
        return first;
    }

    private static void removeFromQueue(WatchdogTimeout node) {
        WatchdogTimeout prev = head;
        while (prev != null) {
            if (prev.next == node) {
                prev.next = node.next;
                node.next = null;
                return;
            }
            prev = prev.next;
        }
    }

    /** throwIfReached without the checked exception in the signature. */
    public final void throwIfReachedQuietly() {
        try {
            throwIfReached();
        } catch (InterruptedIOException e) {
            throw Buffer2.sneaky(e);
        }
    }

    /** Called on the watchdog thread when the timeout fires. */
    public void timedOut() {
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    public final IOException timeoutException(IOException cause) {
        return newTimeoutException(cause);
    }
}
