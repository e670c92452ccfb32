/*
 * Buffers probe results and saves them in batches through the sender's persistProgress. flush
 * receives one result at a time. The batch, the counter, the last-flush timer and the two pending
 * cells are shared state that the flusher mutates in place. After a successful save, the cells
 * take the returned channels and state, so the next save builds on them. When the save returns
 * null, a discard event is logged and false is returned.
 */
package unnamed

internal class ProbeBatchFlusher(
    private val batch: MutableList<VariantResult>,
    private val counters: CollectionSupplier,
    private val timer: LongHolder,
    private val sender: StreamSourceManager,
    private val sourceId: String,
    private val revision: String,
    private val pendingIds: Cell,
    private val pendingState: Cell,
    private val batchIndex: Int,
) {
    suspend fun flush(event: VariantResult): Boolean {
        val clock = sender.clock as TimeSource
        batch += event
        // The counter counts every event received, including those only buffered.
        counters.value++
        val size = batch.size
        val lastFlushAt = timer.value
        val now = clock.invoke().toLong()
        // Keep buffering until 16 results are queued or 2 s have passed since the last flush.
        if (size < 16 && now - lastFlushAt < 2_000L) return true
        val ids = pendingIds.value as List<SourceChannel>
        val state = pendingState.value as SourceScanRecord
        val saved = sender.persistProgress(sourceId, revision, ids, state, batch)
        // On a null result the batch, cells and timer are left untouched, so the next call tries
        // again with the larger batch.
        if (saved == null) {
            Analytics.logEvent(
                "probe_batch_discarded",
                LogField("sourceId", sourceId),
                LogField("revision", revision),
                LogField("batchIndex", batchIndex),
            )
            return false
        }
        pendingIds.value = saved.channels
        pendingState.value = saved.runtimeState
        batch.clear()
        // A fresh clock reading is taken, so time spent saving does not count toward the next 2 s
        // window.
        timer.value = clock.invoke().toLong()
        return true
    }
}
