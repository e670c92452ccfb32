// Stand-in for WorkManager's androidx.work.Worker, with doWork and its result future mFuture.
package androidx.work;

import unnamed.ResultFuture;
import unnamed.WorkerResult;

/**
 * The real Worker extends ListenableWorker; this stub doesn't.
 */
public abstract class Worker {
    public final ResultFuture mFuture = new ResultFuture();

    /** The work itself, run on a background thread; its result completes mFuture. */
    public abstract WorkerResult doWork();
}
