// Stand-in for the block Room 2.7's RoomDatabase.internalPerform hands to useConnection, as the renamed
// build calls it: it runs block on the lent transactor, in a transaction when inTransaction.
package unnamed

import kotlin.coroutines.Continuation

class dw(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val block: (Any?) -> Any?,
    private val database: bu1,
    private val inTransaction: Boolean,
    // The served Room opens every transaction the same way, so readOnly does not change the run.
    @Suppress("unused") private val readOnly: Boolean,
) : suspend (li2) -> Any? {
    override suspend fun invoke(transactor: li2): Any? =
        transactor.conditionalRetrySuspend(inTransaction, database, block)
}
