// Stand-in for the log tag of WorkManager's WorkConstraintsTracker (WorkConstraintsTrackerKt.TAG).
package unnamed;

public final class WorkConstraintsTrackerKt {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkConstraintsTracker");
}
