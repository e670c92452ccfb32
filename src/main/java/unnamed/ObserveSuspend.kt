package unnamed

/**
 * Both flags reach dw; readOnly also goes straight to v.
 */
suspend fun bu1.observeSuspend(readOnly: Boolean, inTransaction: Boolean, block: (Any?) -> Any?): Any? =
    v(readOnly, dw(null, block, this, inTransaction, readOnly))
