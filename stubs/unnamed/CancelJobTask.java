// Stand-in for WorkManager's CancelWorkRunnable.forName (cancel the unique work of one name), as the renamed build calls it.
package unnamed;

import java.util.concurrent.Future;

public final class CancelJobTask implements Runnable {
    public final JobQueue jobQueue;
    public final String name;
    public final boolean allowReschedule;

    public CancelJobTask(JobQueue jobQueue, String name, boolean allowReschedule) {
        this.jobQueue = jobQueue;
        this.name = name;
        this.allowReschedule = allowReschedule;
    }

    @Override
    public void run() {
        Future<?> work = jobQueue.uniqueWork.remove(name);
        if (work != null) {
            // Ignores allowReschedule, which WorkManager uses to reschedule the remaining work.
            work.cancel(true);
        }
    }
}
