// Stand-in for Room 2.7's RoomDatabase over the served Room database: useConnection lends a
// transactor to a block, invalidationTracker is the invalidation tracker.
package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

class Database(@JvmField val database: RoomDatabase) {
    private val tracker = Tracker(database)

    fun invalidationTracker(): Tracker = tracker

    // The served Room has one connection for reads and writes, so readOnly does not pick another.
    suspend fun useConnection(readOnly: Boolean, block: suspend (Transactor) -> Any?): Any? = block(Transactor(database))

    /** implementation refreshes; onRefreshScheduled and onRefreshCompleted are told when a refresh is scheduled and when it has run. */
    class Tracker(database: RoomDatabase) {
        @JvmField
        val implementation = Refresher(database, database.invalidationTracker)
        @JvmField
        var onRefreshScheduled: () -> Unit = {}
        @JvmField
        var onRefreshCompleted: () -> Unit = {}
    }

    class Refresher(private val database: RoomDatabase, private val tracker: InvalidationTracker) {
        // The served Room syncs its triggers itself when a transaction begins, so there is nothing
        // left to do before a write.
        fun syncTriggers() {}

        fun refreshInvalidationAsync(onScheduled: () -> Unit, onCompleted: () -> Unit) {
            onScheduled()
            database.queryExecutor.execute {
                tracker.refreshRunnable.run()
                onCompleted()
            }
        }
    }
}
