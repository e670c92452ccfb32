// Stand-in for WorkManager's androidx.work.Worker, as the renamed build calls it (f is doWork, o the result future).
package androidx.work;

import unnamed.ResultFuture;
import unnamed.WorkerResult;

public abstract class Worker {
    public final ResultFuture o = new ResultFuture();

    /** The work itself, run on a background thread; its result completes o. */
    public abstract WorkerResult f();
}
