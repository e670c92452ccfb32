/*
 * A static flag and its lock; the private constructor means nothing is instantiated.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Whether a channel is playing in the foreground. Background work that would compete with it for
 * the decoder or the network (media probes, preview captures) checks this first. The flag changes
 * only under the write lock, so work that holds the read lock sees it unchanged.
 */
public final class ForegroundPlayback {
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Being volatile, the flag lets isActive see the latest write without taking the lock.
     */
    private static volatile boolean active;

    private ForegroundPlayback() {
    }

    public static boolean isActive() {
        return active;
    }

    /**
     * Taking the write lock waits until no reader holds the read lock, and readers that come after
     * it see the new value.
     */
    public static void setActive(boolean value) {
        lock.writeLock().lock();
        try {
            active = value;
        } finally {
            lock.writeLock().unlock();
        }
    }
}
