// Stand-in for the log tag of WorkManager's WorkConstraintsTracker, under the name the renamed build gives it.
package unnamed;

public final class bq2 {
    public static final String a = WorkLogger.tagWithPrefix("WorkConstraintsTracker");
}
