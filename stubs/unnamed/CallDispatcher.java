// Stand-in for OkHttp's Dispatcher: runs asynchronous calls on a thread pool.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CallDispatcher {
    public final ArrayDeque<Runnable> runningAsyncCalls = new ArrayDeque<>();
    private ExecutorService executorService;

    public synchronized ExecutorService executorService() {
        if (executorService == null) {
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(),
                    runnable -> {
                        Thread thread = new Thread(runnable, "OkHttp Dispatcher");
                        thread.setDaemon(false);
                        return thread;
                    });
        }
        return executorService;
    }

    /**
     * Runs every call at once, unlike OkHttp's Dispatcher, which keeps calls beyond maxRequests
     * (64) or maxRequestsPerHost (5) waiting in a ready queue.
     */
    public void enqueue(Runnable call) {
        synchronized (this) {
            runningAsyncCalls.add(call);
        }
        executorService().execute(call);
    }

    /** Called by an asynchronous call once it has finished, however it ended. */
    public void finished(Runnable call) {
        synchronized (this) {
            if (!runningAsyncCalls.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
    }

    public synchronized int runningCallsCount() {
        return runningAsyncCalls.size();
    }
}
