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

/** RoomDatabase.internalTransactionExecutor: the executor transactions run on. */
internal val RoomDatabase.internalTransactionExecutor: java.util.concurrent.Executor
    get() = transactionExecutor

/** Whether the database is open, called as a function. */
internal fun RoomDatabase.isOpen(): Boolean = isOpen

/** Whether the current thread holds the open SQLite transaction. */
internal fun RoomDatabase.isTransactionOwner(): Boolean = openHelper.writableDatabase.isDbLockedByCurrentThread
