// Stand-in for Room 2.7's Transactor over the served Room database: withTransaction runs a block in
// a transaction, inTransaction tells whether one is open, getRawConnection is the raw connection.
package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction

class Transactor(private val database: RoomDatabase) : RawConnectionAccessor {
    /**
     * This gives the writable SupportSQLiteDatabase, where Room 2.7's getRawConnection gives an
     * SQLiteConnection.
     */
    override fun getRawConnection(): Any = database.openHelper.writableDatabase

    fun inTransaction(): Boolean = database.inTransaction()

    // The served Room begins every transaction the same way, so type does not change how it opens.
    suspend fun withTransaction(type: SQLiteTransactionType, block: suspend (Any?) -> Any?): Any? =
        database.withTransaction { block(this) }
}
