// Stand-in for Room's SchemaInfoUtil helpers (column lookup, foreign-key mappings, index reading), as MediaUtils.readTableSchema calls them.
package unnamed

import java.util.TreeMap

fun columnIndex(statement: DbStatement, name: String): Int = SqliteUtils.columnIndex(statement, name)

fun readForeignKeyMappings(statement: DbStatement): List<ForeignKeyMapping> {
    val idIndex = columnIndex(statement, "id")
    val seqIndex = columnIndex(statement, "seq")
    val fromIndex = columnIndex(statement, "from")
    val toIndex = columnIndex(statement, "to")
    val mappings = ArrayList<ForeignKeyMapping>()
    while (statement.step()) {
        mappings.add(
            ForeignKeyMapping(
                statement.getLong(idIndex).toInt(),
                statement.getLong(seqIndex).toInt(),
                statement.getText(fromIndex),
                statement.getText(toIndex)
            )
        )
    }
    mappings.sort()
    return mappings
}

/** Returns null when the index description lacks one of the columns it is read from. */
fun readIndex(connection: SQLiteConnection, name: String, unique: Boolean): IndexInfo? =
    connection.prepare("PRAGMA index_xinfo(`$name`)").use { statement ->
        val seqnoIndex = columnIndex(statement, "seqno")
        val cidIndex = columnIndex(statement, "cid")
        val nameIndex = columnIndex(statement, "name")
        val descIndex = columnIndex(statement, "desc")
        if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
            null
        } else {
            val columns = TreeMap<Int, String>()
            val orders = TreeMap<Int, String>()
            while (statement.step()) {
                // A negative cid is the rowid, which is not a column of the index.
                if (statement.getLong(cidIndex).toInt() < 0) continue
                val seq = statement.getLong(seqnoIndex).toInt()
                columns[seq] = statement.getText(nameIndex)
                orders[seq] = if (statement.getLong(descIndex) > 0) "DESC" else "ASC"
            }
            IndexInfo(name, unique, columns.values.toList(), orders.values.toList())
        }
    }
