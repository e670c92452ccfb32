// Stand-in for WorkManager's ConstraintTrackingWorker, as the renamed build calls it (p its lock, q "constraints changed", r its result future).
package androidx.work.impl.workers;

import unnamed.SettableResult;

public class ConstraintTrackingWorker {
    public final Object p = new Object();
    public volatile boolean q;
    public final SettableResult r = new SettableResult();
}
