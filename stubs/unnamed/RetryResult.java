// Stand-in for WorkManager's ListenableWorker.Result.Retry, as the renamed build calls it.
package unnamed;

public final class RetryResult extends WorkerResult {
    @Override
    public boolean equals(Object obj) {
        return obj instanceof RetryResult;
    }

    @Override
    public int hashCode() {
        return RetryResult.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "Retry";
    }
}
