/*
 * Caches channel previews on the IO dispatcher, at most two at once, then handles the results in
 * channel order. For each successful preview it saves a program request, but only while the
 * refresh gate is enabled. After each result it updates the processed, successful and failed
 * counts in the shared state cell, sets the stage to COMPLETE on the last channel, and publishes
 * that state. If every result is handled, it returns normally; otherwise it sets the flag and
 * cancels each worker.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

private suspend fun CoroutineScope.previewImportCoroutine(
    channels: List<PlaylistChannel>,
    flag: BooleanHolder,
    refreshGate: RefreshGate,
    saveProgram: suspend (ChannelRequest) -> Any?,
    source: PlaylistSource,
    cacheStore: CacheIndexStore,
    state: Cell,
    probe: suspend (PersistedSourceRuntimeState) -> Unit,
) {
    // Every worker starts at once, but this limit lets only two preview jobs run at a time.
    val previewDispatcher = Dispatchers.IO.limitedParallelism(2)
    val workers = channels.map { channel ->
        async(previewDispatcher) {
            cacheChannelPreview(cacheStore, source, channel, refreshGate)
        }
    }
    val iterator = workers.iterator()
    while (true) {
        if (!iterator.hasNext()) {
            return
        }
        // Results are awaited in list order, so one slow early channel holds back handling of
        // later channels that have already finished.
        val preview = iterator.next().await() ?: break
        val channel = preview.channel
        if (preview.succeeded && refreshGate.enabled.get()) {
            val key = ChannelRequest(source.id, channel.id, channel.streamUrl, preview.mediaInfo!!)
            saveProgram(key)
        }
        if (cacheStore.dirty) {
            logEvent(
                "import_preview_cache_channel_completed",
                source.id,
                channel,
                "foregroundWaitMs" to preview.foregroundWaitMs.toString(),
                "elapsedMs" to preview.elapsedMs.toString(),
                "probeReturnedMediaInfo" to (preview.mediaInfo != null).toString(),
                "previewImageWritten" to (preview.mediaInfo?.cachedPreviewImageUrl != null).toString(),
                "databaseUpdated" to preview.succeeded.toString(),
                "probeErrorType" to preview.probeErrorType
            )
        }
        val next = state.value as PersistedSourceRuntimeState
        // For example, with 5 channels and 4 already processed, 4 + 1 == 5, so the stage becomes
        // COMPLETE.
        val stateAfter = if (next.previewProcessedChannelCount + 1 == channels.size) ParseState.COMPLETE else ParseState.CACHING_PREVIEWS
        val progress = state.value as PersistedSourceRuntimeState
        state.value = next.copy(
            importStage = stateAfter,
            previewProcessedChannelCount = progress.previewProcessedChannelCount + 1,
            previewSuccessfulChannelCount = progress.previewSuccessfulChannelCount + if (preview.succeeded) 1 else 0,
            previewFailedChannelCount = progress.previewFailedChannelCount + if (preview.succeeded.not()) 1 else 0,
            previewProgressEpochMs = cacheStore.clock()
        )
        if (!cacheStore.publishProgress(refreshGate, state.value as PersistedSourceRuntimeState, probe)) {
            break
        }
    }
    // A missing result or a refused progress update stops the import and cancels the remaining workers.
    flag.flag = true
    workers.forEach { worker ->
        worker.cancel(null)
    }
}
