// Stand-in for Room's RoomDatabase, as the renamed build calls the part that closes it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SyncService {
    public CoroutineScope coroutineScope;
    public ConnectionManager connectionManager;
    public final List<AutoCloseable> sessions = new ArrayList<>();

    /** Closes the invalidation sessions opened on this database, as Room's InvalidationTracker.stop does. */
    public void closeSessions() throws Exception {
        List<AutoCloseable> open = new ArrayList<>(sessions);
        sessions.clear();
        for (AutoCloseable session : open) {
            session.close();
        }
    }
}
