package unnamed

suspend fun Transactor.conditionalRetrySuspend(inTransaction: Boolean, database: Database, block: (Any?) -> Any?): Any? {
    if (!inTransaction) {
        // When inTransaction is false, block runs once with no IMMEDIATE transaction or tracker
        // sync.
        return block((this as RawConnectionAccessor).rawConnection)
    }
    val type = SQLiteTransactionType.IMMEDIATE
    // Sync before and refresh after a write that did not start inside a transaction.
    if (!this.inTransaction()) {
        database.invalidationTracker().implementation.syncTriggers()
    }
    val result = withTransaction(type, SuspendTask(null, block, 2))
    if (!this.inTransaction()) {
        val tracker = database.invalidationTracker()
        tracker.implementation.refreshInvalidationAsync(tracker.onRefreshScheduled, tracker.onRefreshCompleted)
    }
    return result
}
