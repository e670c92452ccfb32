/*
 * Runs as a suspend step that finishes a session's progress load inside the shared catalog cache.
 */
package unnamed

/**
 * Hands the progress that a session's load read to the session: when the session of this
 * generation, target, identity and selection request is still current or pending and still holds
 * [handle], the handle is dropped, the saved position window becomes its catch-up state, the load
 * counts as complete, and the session is evaluated.
 */
class PlaylistSyncCoroutineStep(
    private val cache: CatalogCache,
    private val generation: Long,
    private val target: ChannelPlaybackProgressTarget,
    private val options: Options,
    private val selectionRequestId: Long?,
    private val handle: ContentTypeSniffingSource,
    private val saved: SourceHint,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The lookup and every change happen under cache.lock, so no other holder of the lock sees
        // the entry half updated.
        synchronized(cache.lock) {
            val entry = cache.findEntry(generation, target.key, options, selectionRequestId)
            // If no matching entry exists or it holds a different handle, the step returns without
            // touching anything.
            if (entry == null || entry.loadHandle !== handle) return Unit
            entry.loadHandle = null
            entry.catchupState = saved?.let { CatchupInfo(it.positionMs, it.durationMs, it.positionEpochMs) }
            entry.loadState = LoadState.COMPLETE
            // The entry is marked complete before processEntry runs, so the evaluation sees a
            // finished load along with its catch-up window.
            cache.processEntry(entry, false)
        }
        return Unit
    }
}
