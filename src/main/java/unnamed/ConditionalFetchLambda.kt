/*
 * Runs block against a connection session. Without a preview, block gets the raw connection
 * directly. Otherwise block runs in a DEFERRED or IMMEDIATE transaction, and the non-preview path
 * syncs the invalidation tracker before and refreshes it after.
 */
package unnamed

class ConditionalFetchLambda(
    private val block: (Any?) -> Any?,
    private val extractor: Database,
    private val hasPreview: Boolean,
    private val isOnlyFetchPreview: Boolean,
) {
    suspend operator fun invoke(source: ConnectionSession): Any? {
        if (!hasPreview) {
            val uri = (source as RawConnectionSource).rawConnection()
            return block(uri)
        }

        val key = if (isOnlyFetchPreview) RequestKey.DEFERRED else RequestKey.IMMEDIATE

        // Sync before a write that is not already inside a transaction
        if (!isOnlyFetchPreview && !source.inTransaction()) {
            val segment = extractor.invalidationTracker()
            val player = segment.tracker
            player.sync()
        }

        val result = source.withTransaction(key, TransactionBlock(null, block, 3))

        // The preview-only path skips both sync and refresh.
        if (isOnlyFetchPreview) {
            return result
        }

        // Refresh once the outermost transaction has finished
        if (!source.inTransaction()) {
            val segment = extractor.invalidationTracker()
            segment.tracker.refresh(segment.onScheduled, segment.onCompleted)
        }

        return result
    }
}
