// Stand-in for the block Room 2.7's RoomDatabase.internalPerform hands to useConnection, as a class:
// it runs block on the lent transactor, in a transaction when inTransaction.
package unnamed

import kotlin.coroutines.Continuation

class InternalPerformBlock(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val block: (Any?) -> Any?,
    private val database: Database,
    private val inTransaction: Boolean,
    // The served Room opens every transaction the same way, so readOnly does not change the run.
    @Suppress("unused") private val readOnly: Boolean,
) : suspend (Transactor) -> Any? {
    override suspend fun invoke(transactor: Transactor): Any? =
        transactor.conditionalRetrySuspend(inTransaction, database, block)
}
