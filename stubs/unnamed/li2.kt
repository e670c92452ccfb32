// Stand-in for Room 2.7's Transactor, as the renamed build calls it, over the served Room database:
// a runs a block in a transaction, d tells whether one is open, c is the raw connection.
package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction

class li2(private val database: RoomDatabase) : uo1 {
    override fun c(): Any = database.openHelper.writableDatabase

    fun d(): Boolean = database.inTransaction()

    // The served Room begins every transaction the same way, so type does not change how it opens.
    suspend fun a(type: ki2, block: suspend (Any?) -> Any?): Any? =
        database.withTransaction { block(this) }
}
