/*
 * A one-argument callback that logs any Throwable it receives as a warning under the XPTV tag and
 * ignores every other argument.
 */
package unnamed;

import android.util.Log;

import xyz.nb9.xptv.MainActivity;

/**
 * MainActivity's callbacks handed to the stores: kind 0 reports a failure to read or write stored
 * sources (logged, the stored data is then ignored); kind 1 is the playback store's snapshot cache,
 * which keeps the first snapshot loaded from the database.
 */
public final class ActivityCallback extends SnapshotCache implements ActionCallback {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (arg instanceof Throwable) {
            Log.w("XPTV", "Stored state could not be used", (Throwable) arg);
        }
        // Unit is returned even after logging, so the failure never propagates out of this
        // callback.
        return UnitValue.INSTANCE;
    }
}
