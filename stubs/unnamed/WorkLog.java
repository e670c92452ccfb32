// Stand-in for the log tag of WorkManager's ConstraintTrackingWorker, as the renamed build calls it.
package unnamed;

public final class WorkLog {
    public static final String TAG = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr");
}
