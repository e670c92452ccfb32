// Stand-in for Room 2.7's RoomDatabase, as the renamed build calls it, over the served Room database:
// v lends a transactor to a block (useConnection), j is the invalidation tracker.
package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

class bu1(@JvmField val database: RoomDatabase) {
    private val tracker = Tracker(database)

    fun j(): Tracker = tracker

    // The served Room has one connection for reads and writes, so readOnly does not pick another.
    suspend fun v(readOnly: Boolean, block: suspend (li2) -> Any?): Any? = block(li2(database))

    /** b refreshes; e and f are told when a refresh is scheduled and when it has run. */
    class Tracker(database: RoomDatabase) {
        @JvmField
        val b = Refresher(database, database.invalidationTracker)
        @JvmField
        var e: () -> Unit = {}
        @JvmField
        var f: () -> Unit = {}
    }

    class Refresher(private val database: RoomDatabase, private val tracker: InvalidationTracker) {
        // The served Room syncs its triggers itself when a transaction begins, so there is nothing
        // left to do before a write.
        fun f() {}

        fun e(onScheduled: () -> Unit, onCompleted: () -> Unit) {
            onScheduled()
            database.queryExecutor.execute {
                tracker.refreshRunnable.run()
                onCompleted()
            }
        }
    }
}
