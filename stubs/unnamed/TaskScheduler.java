// Stand-in for OkHttp's TaskRunner, as the renamed build calls it: the ready queue its drain loop polls and the task it runs.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskScheduler {
    public static final Logger logger = Logger.getLogger(SharedUtils.TASK_LOGGER);

    public static final class Backend {
        public final Executor executor;

        public Backend(Executor executor) {
            this.executor = executor;
        }
    }

    public final Backend backend;
    public final ArrayDeque<ScheduledTask> ready = new ArrayDeque<>();

    public TaskScheduler(Backend backend) {
        this.backend = backend;
    }

    /** The next ready task, or null; the caller holds this scheduler's lock. */
    public ScheduledTask poll() {
        return ready.poll();
    }

    /** Runs the task under its own name as the thread name. */
    public static void runTask(TaskScheduler owner, ScheduledTask task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(task.name);
        // Unlike OkHttp's runTask, this stub ignores owner and skips the after-run bookkeeping
        // that reschedules repeating tasks.
        try {
            task.body.run();
        } finally {
            thread.setName(oldName);
        }
    }
}
