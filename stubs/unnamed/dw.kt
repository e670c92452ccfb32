// Stand-in for the block that Room's performSuspending lends to useConnection, as the renamed build
// calls it: it runs block on the transactor, in a transaction when inTransaction is set.
package unnamed

class dw(
    completion: Any?,
    private val block: (Any?) -> Any?,
    private val database: bu1,
    private val inTransaction: Boolean,
    private val readOnly: Boolean,
) : suspend (li2) -> Any? {
    override suspend fun invoke(transactor: li2): Any? =
        transactor.conditionalRetrySuspend(inTransaction, database, block)
}
