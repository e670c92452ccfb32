// Stand-in for WorkManager's ListenableWorker.Result, as the renamed build calls it.
package unnamed;

public abstract class WorkerResult {
}
