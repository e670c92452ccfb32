// Stand-in names for Room 2.7's RoomDatabase, Transactor, RawConnectionAccessor and SQLiteTransactionType as
// ConditionalFetchLambda and ActionRunner call them: each points at the stand-in already there under its
// renamed name (bu1, li2, uo1, ki2), and the members hand on to the renamed ones.
package unnamed

typealias Database = bu1
typealias ConnectionSession = li2
typealias ProbeService = li2
typealias RawConnectionSource = uo1
typealias RequestKey = ki2

fun bu1.invalidationTracker(): bu1.Tracker = j()

val bu1.Tracker.tracker: bu1.Refresher get() = b
val bu1.Tracker.onScheduled: () -> Unit get() = e
val bu1.Tracker.onCompleted: () -> Unit get() = f

fun bu1.Refresher.sync() = f()

fun bu1.Refresher.refresh(onScheduled: () -> Unit, onCompleted: () -> Unit) = e(onScheduled, onCompleted)

fun uo1.rawConnection(): Any? = c()

fun li2.inTransaction(): Boolean = d()

suspend fun li2.withTransaction(type: ki2, block: suspend (Any?) -> Any?): Any? = a(type, block)

suspend fun li2.run(type: ki2, block: suspend (Any?) -> Any?): Any? = a(type, block)

/** A transaction body that hands the transaction receiver to a plain block. */
class TransactionBlock(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val block: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? = block(receiver)
}
