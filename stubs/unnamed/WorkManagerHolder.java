// Stand-in for WorkManager's WorkManagerImpl as NextAlarmIdCallable reads it (its WorkDatabase), as the renamed build calls it.
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkManagerHolder {
    public final WorkDatabase workDatabase;

    public WorkManagerHolder(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
