package unnamed

suspend fun li2.conditionalRetrySuspend(inTransaction: Boolean, database: bu1, block: (Any?) -> Any?): Any? {
    if (!inTransaction) {
        // When inTransaction is false, block runs once with no IMMEDIATE transaction or tracker
        // sync.
        return block((this as uo1).c())
    }
    val type = ki2.IMMEDIATE
    // Sync before and refresh after a write that did not start inside a transaction.
    if (!d()) {
        database.j().b.f()
    }
    val result = a(type, SuspendTask(null, block, 2))
    if (!d()) {
        val tracker = database.j()
        tracker.b.e(tracker.e, tracker.f)
    }
    return result
}
