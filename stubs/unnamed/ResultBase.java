// Stand-in for WorkManager's ListenableWorker.Result, under the name SuccessResult extends; the same role as WorkerResult.
package unnamed;

public abstract class ResultBase extends WorkerResult {
}
