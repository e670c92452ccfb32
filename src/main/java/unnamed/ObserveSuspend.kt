package unnamed

/**
 * Both flags reach InternalPerformBlock; readOnly also goes straight to useConnection.
 */
suspend fun Database.observeSuspend(readOnly: Boolean, inTransaction: Boolean, block: (Any?) -> Any?): Any? =
    useConnection(readOnly, InternalPerformBlock(null, block, this, inTransaction, readOnly))
