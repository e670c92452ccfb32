/*
 * Hands out sequential int ids kept in the work database preference store. Each call returns the
 * stored value and writes back the next one.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class NextAlarmIdCallable implements Callable {
    public final WorkManagerHolder workDatabaseHolder;

    public NextAlarmIdCallable(WorkManagerHolder workDatabaseHolder) {
        this.workDatabaseHolder = workDatabaseHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        WorkDatabase workDatabase = this.workDatabaseHolder.workDatabase;
        Long storedId = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
        int nextId = 0;
        // With no stored value this returns 0 and stores 1. The long is narrowed with a plain int
        // cast.
        int currentId = storedId != null ? (int) storedId.longValue() : 0;
        // Wraps around to 0 after Integer.MAX_VALUE.
        if (currentId != Integer.MAX_VALUE) {
            nextId = currentId + 1;
        }
        workDatabase.preferenceDao().insertPreference(new Preference("next_alarm_manager_id", (long) nextId));
        // Returns the value read before the increment. A stored Integer.MAX_VALUE is returned
        // as-is while 0 is saved for the next call.
        return Integer.valueOf(currentId);
    }
}
