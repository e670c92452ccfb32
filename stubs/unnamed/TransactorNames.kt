// Stand-in names for Room 2.7's RoomDatabase, Transactor, RawConnectionAccessor and SQLiteTransactionType as
// ConditionalFetchLambda and ActionRunner call them: each points at the stand-in already there (Database,
// Transactor, RawConnectionAccessor, SQLiteTransactionType), and the extensions hand on to their members.
package unnamed

typealias ConnectionSession = Transactor
typealias ProbeService = Transactor
typealias RawConnectionSource = RawConnectionAccessor
typealias RequestKey = SQLiteTransactionType

val Database.Tracker.tracker: Database.Refresher get() = implementation
val Database.Tracker.onScheduled: () -> Unit get() = onRefreshScheduled
val Database.Tracker.onCompleted: () -> Unit get() = onRefreshCompleted

fun Database.Refresher.sync() = syncTriggers()

fun Database.Refresher.refresh(onScheduled: () -> Unit, onCompleted: () -> Unit) = refreshInvalidationAsync(onScheduled, onCompleted)

fun RawConnectionAccessor.rawConnection(): Any? = getRawConnection()

suspend fun Transactor.run(type: SQLiteTransactionType, block: suspend (Any?) -> Any?): Any? = withTransaction(type, block)

/** A transaction body that hands the transaction receiver to a plain block. */
class TransactionBlock(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val block: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? = block(receiver)
}
