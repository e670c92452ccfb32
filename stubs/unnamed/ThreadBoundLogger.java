// Stand-in for kotlinx.coroutines' BlockingEventLoop: the event loop of one thread (the one
// runBlocking runs on). Dispatched blocks queue up and wake the thread; pendingCount is the loop's
// processNextEvent: it runs one queued task (unconfined ones first) and says how long to wait for the
// next, 0 while more are queued and Long.MAX_VALUE when none is.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;

public final class ThreadBoundLogger extends RefCountedSink {
    public final Thread thread;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public volatile boolean isShutdown;

    public ThreadBoundLogger(Thread thread) {
        this.thread = thread;
    }

    @Override
    public boolean isDispatchNeeded(kotlin.coroutines.CoroutineContext context) {
        return true;
    }

    @Override
    public void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) {
        // After shutdown this stub throws, where kotlinx.coroutines' loop passes the block to
        // DefaultExecutor.
        if (isShutdown) {
            throw new RejectedExecutionException("The event loop of " + thread.getName() + " was shut down");
        }
        queue.add(block);
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread);
        }
    }

    /**
     * No delayed tasks are kept here, so a finite wait is never returned.
     */
    @Override
    public long pendingCount() {
        if (processNextTask()) {
            return 0L;
        }
        Runnable task = queue.poll();
        if (task != null) {
            task.run();
        }
        return queue.isEmpty() ? Long.MAX_VALUE : 0L;
    }

    /** No more tasks are taken; those queued are run out first. */
    @Override
    public void shutdown() {
        isShutdown = true;
        while (pendingCount() == 0L) {
            // runs what is left
        }
    }
}
