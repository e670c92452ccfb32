/*
 * Callable that reads the tags for one work spec id from the WorkManager database and appends them
 * to the shared list given at construction. It then returns the WorkSpec row for that id.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkIdCollector implements Callable {
    public final WorkDatabaseHolder owner;
    public final ArrayList workSpecIds;
    public final String workSpecId;

    public WorkIdCollector(WorkDatabaseHolder owner, ArrayList workSpecIds, String workSpecId) {
        this.owner = owner;
        this.workSpecIds = workSpecIds;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = this.owner.database;
        WorkTagDao tagDao = workDatabase.workTagDao();
        String workSpecId = this.workSpecId;
        ArrayList tags = tagDao.getTagsForWorkSpecId(workSpecId);
        // Adds to the caller's list in place, before the spec is looked up, so the tags are kept
        // even when no spec is found.
        workSpecIds.addAll(tags);
        return workDatabase.workSpecDao().getWorkSpec(workSpecId);
    }
}
