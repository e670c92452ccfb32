// Stand-in for RoomDatabase members under the short names the renamed build calls them by.
package unnamed

import androidx.room.RoomDatabase

/**
 * RoomDatabase.suspendingTransactionId. Room only asks whether it is set on the current thread,
 * so the renamed build may put its transaction context there instead of an id.
 */
@Suppress("UNCHECKED_CAST")
internal val RoomDatabase.i: ThreadLocal<Any?>
    get() = suspendingTransactionId as ThreadLocal<Any?>
