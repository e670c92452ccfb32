// Stand-in for kotlinx.coroutines' Job, as the renamed build holds the job of a coroutine it launched.
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineJob {
    public final kotlinx.coroutines.Job job;

    public CoroutineJob(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    /** Cancels the coroutine and, through it, its children; a null cause gets the default one. */
    public final void cancel(CancellationException cause) {
        job.cancel(cause);
    }

    public final boolean isActive() {
        return job.isActive();
    }

    public final boolean isCompleted() {
        return job.isCompleted();
    }

    public final boolean isCancelled() {
        return job.isCancelled();
    }

    @Override
    public String toString() {
        return job.toString();
    }
}
