// Stand-in for WorkManager's WorkSpec, as the renamed build calls it.
package unnamed;

public final class WorkSpec extends WorkEntry {
    public final String workerClassName;
    /** WorkManager's WorkInfo.State ordinal: 0 enqueued, 1 running, 2 succeeded, 3 failed, 4 blocked, 5 cancelled. */
    public final int state;

    public WorkSpec(String id, String workerClassName, int state, boolean requiresCharging, boolean requiresBatteryNotLow,
                    boolean requiresStorageNotLow, int requiredNetworkType) {
        super(id, requiresCharging, requiresBatteryNotLow, requiresStorageNotLow, requiredNetworkType);
        this.workerClassName = workerClassName;
        this.state = state;
    }
}
