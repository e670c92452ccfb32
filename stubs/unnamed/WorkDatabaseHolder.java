// Stand-in for the WorkManager object that holds its WorkDatabase (read by WorkIdCollector), as the renamed build calls it.
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
    public final WorkDatabase database;

    public WorkDatabaseHolder(WorkDatabase database) {
        this.database = database;
    }
}
