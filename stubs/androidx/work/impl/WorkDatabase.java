// Stand-in for WorkManager's WorkDatabase, as the renamed build calls it.
package androidx.work.impl;

import unnamed.CoroutineDispatcher;
import unnamed.PreferenceDao;
import unnamed.WorkSpecDao;
import unnamed.WorkTagDao;

/**
 * The real WorkDatabase extends RoomDatabase instead.
 */
public abstract class WorkDatabase extends CoroutineDispatcher {
    public abstract PreferenceDao preferenceDao();

    public abstract WorkTagDao workTagDao();

    public abstract WorkSpecDao workSpecDao();
}
