// Stand-in for WorkManager's ConstraintTrackingWorker, with its lock, its "constraints unmet" flag and its result future.
package androidx.work.impl.workers;

import unnamed.SettableResult;

/**
 * The real class is a ListenableWorker; this stub holds fields only.
 */
public class ConstraintTrackingWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableResult mFuture = new SettableResult();
}
