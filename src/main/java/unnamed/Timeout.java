/*
 * Holds an optional absolute deadline and a separate timeout duration in nanoseconds. The setters
 * return this for chaining, and throwIfReached checks interruption and then the deadline.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
    /**
     * Shared NoTimeout instance created once when the class loads.
     */
    public static final NoTimeout NONE;
    public long deadlineNanos;
    public boolean hasDeadline;
    public long timeoutNanos;

    static {
        NONE = new NoTimeout();
    }

    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    /**
     * A timeoutNanos of zero means no timeout is set.
     */
    public Timeout clearTimeout() {
        this.timeoutNanos = 0;
        return this;
    }

    /**
     * Asking for the deadline before one is set is reported as an illegal state.
     */
    public long deadlineNanoTime() {
        if (!hasDeadline) {
            ErrorUtils.illegalState("No deadline");
            return 0L;
        }
        return deadlineNanos;
    }

    public Timeout deadline(long deadlineNanoTime) {
        hasDeadline = true;
        deadlineNanos = deadlineNanoTime;
        return this;
    }

    public boolean hasDeadline() {
        return hasDeadline;
    }

    public void throwIfReached() throws InterruptedIOException {

        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }

        // The subtraction form of the comparison stays correct even if System.nanoTime wraps
        // around.
        if (hasDeadline && deadlineNanos - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }

    }

    public Timeout timeout(long timeout) {
        if (timeout < 0) {
            ErrorUtils.illegalArgument(AbstractComposedDeserializer.concat(timeout, "timeout < 0: "));
            return null;
        }
        // The input is in milliseconds, so 1500 becomes 1,500,000,000 nanoseconds; negative values
        // are rejected first.
        timeoutNanos = TimeUnit.MILLISECONDS.toNanos(timeout);
        return this;
    }

}
