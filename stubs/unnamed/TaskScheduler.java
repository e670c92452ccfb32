// Stand-in for OkHttp's TaskRunner, as the renamed build calls it: runs queued tasks on its backend's threads.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());

    public static final class Backend {
        public final Executor executor;

        public Backend(Executor executor) {
            this.executor = executor;
        }
    }

    public final Backend backend;
    private final ArrayDeque<ScheduledTask> ready = new ArrayDeque<>();
    private final Runnable runnable = new DispatchRunnable(11, this);

    public TaskScheduler() {
        this(new Backend(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "TaskScheduler");
                    thread.setDaemon(true);
                    return thread;
                })));
    }

    public TaskScheduler(Backend backend) {
        this.backend = backend;
    }

    /** Queues a task; a drain runs on the backend for each task, so tasks never wait on each other. */
    public void execute(ScheduledTask task) {
        synchronized (this) {
            ready.add(task);
        }
        backend.executor.execute(runnable);
    }

    /** The next ready task, or null; the caller holds this scheduler's lock. */
    public ScheduledTask poll() {
        return ready.poll();
    }

    public static void runTask(TaskScheduler owner, ScheduledTask task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(task.name);
        try {
            task.body.run();
        } finally {
            thread.setName(oldName);
        }
    }
}
