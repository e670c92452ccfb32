// Stand-in for Room 2.7's RoomDatabase connection calls (open and transaction checks, useConnection), over the served Room 2.6.
package unnamed

import androidx.room.withTransaction
import kotlin.coroutines.Continuation

typealias RoomDatabase = androidx.room.RoomDatabase

/** A block that runs against the database, as a transaction body. */
typealias TransactionBody = suspend () -> Any?

/** Whether the database is open. */
internal fun RoomDatabase.isDatabaseOpen(): Boolean = isOpenInternal

/** Whether the current thread is inside a transaction. */
internal fun RoomDatabase.isInTransaction(): Boolean = inTransaction()

/** Lends the connection to the block; the served Room has one connection for reads and writes. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun RoomDatabase.useConnection(readOnly: Boolean, block: ConnectionLambda): Any? = block()

/**
 * Runs body in a transaction: a new one when startTransaction (no transaction is running on this
 * database yet), the running one otherwise.
 */
class ConnectionLambda(
    private val startTransaction: Boolean,
    private val database: RoomDatabase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val body: TransactionBody,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        if (startTransaction) database.withTransaction { body() } else body()
}

/**
 * Room's DBUtil.performBlocking: hands the block a connection on the database, off the main
 * thread; inTransaction runs it in a transaction, which joins the caller's when one is open.
 */
@Suppress("UNUSED_PARAMETER")
fun performDatabaseOperation(block: ActionCallback, database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? {
    database.assertNotMainThread()
    database.assertNotSuspendingTransaction()
    // readOnly is ignored, so the block always gets the writable database, whereas Room 2.7 may
    // lend a read-only call a reader connection and, in a transaction, a deferred one rather than
    // an immediate one.
    val connection = SupportConnection(database.openHelper.writableDatabase)
    if (!inTransaction) {
        return block.invoke(connection)
    }
    database.beginTransaction()
    try {
        val result = block.invoke(connection)
        database.setTransactionSuccessful()
        return result
    } finally {
        database.endTransaction()
    }
}
