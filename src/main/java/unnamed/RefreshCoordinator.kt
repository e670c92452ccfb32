/*
 * Pieces of a single-source refresh built on ChannelRepository. ScopedTask reads the source's
 * runtime state as the snapshot, and loadSnapshot runs it in the caller's coroutine. RefreshUpdate
 * uses that snapshot to decide whether to import, then records the result. The state written back
 * is read again after the import rather than taken from the snapshot.
 */
package unnamed

import kotlin.coroutines.Continuation

// RefreshSuspend.kt names the repository's refresh of one source (refresh and
// auto-refresh) after a refresh coordinator: the repository coordinates it, the target is the
// source, and the snapshot is the source's runtime state from before the refresh.

typealias RefreshCoordinator = ChannelRepository
typealias RefreshTarget = PlaylistSource
typealias RefreshSnapshot = PersistedSourceRuntimeState

/** Runs the snapshot task in the caller's coroutine; it only reads the repository's state. */
suspend fun ChannelRepository.loadSnapshot(task: suspend () -> PersistedSourceRuntimeState): PersistedSourceRuntimeState =
    task()

/** The target's runtime state as the repository holds it; a blank one when none is kept yet. */
@Suppress("UNUSED_PARAMETER")
fun ScopedTask(
    repository: ChannelRepository,
    target: PlaylistSource,
    completion: Continuation<*>?,
    kind: Int,
): suspend () -> PersistedSourceRuntimeState = {
    runtimeState(repository, target.id)
}

/**
 * The refresh's flush: the target is imported again when forced, when it was never refreshed, or
 * when its last refresh (in the snapshot) is at least the interval old, AUTO_REFRESH_INTERVAL_MS
 * when none is given. Its runtime state, as it stands once the import ends, then gets the refresh
 * time and either the channel count or the failure message. The action names the same source as
 * the target; the target is what is refreshed.
 */
@Suppress("UNUSED_PARAMETER")
fun RefreshUpdate(
    repository: ChannelRepository,
    now: Long,
    target: PlaylistSource,
    action: RefreshSource,
    intervalMs: Long?,
    snapshot: PersistedSourceRuntimeState,
    force: Boolean,
): suspend () -> Any? = {
    val last = snapshot.lastRefreshEpochMs
    if (force || last == null || now - last >= (intervalMs ?: ChannelRepository.AUTO_REFRESH_INTERVAL_MS)) {
        // Example: with intervalMs 60000 and a last refresh at 1000, now 61000 imports (60000 is
        // at least 60000), while now 60999 skips and returns Unit.
        val result = repository.fetchRemote(target.id)
        // Read again so that changes made to the state while the import ran are kept.
        val current = runtimeState(repository, target.id)
        repository.setSourceRuntimeState(
            target.id,
            if (result.succeeded) {
                current.copy(lastRefreshEpochMs = now, lastRefreshChannelCount = result.channels.size, lastRefreshError = null)
            } else {
                // A failure keeps the previous channel count and records only the time and the
                // message.
                current.copy(lastRefreshEpochMs = now, lastRefreshError = result.message)
            },
        )
    }
    Unit
}

/**
 * A source with no stored entry gets a new default state instead of null.
 */
private fun runtimeState(repository: ChannelRepository, sourceId: String): PersistedSourceRuntimeState =
    repository.getState().sourceRuntimeStateById[sourceId] as PersistedSourceRuntimeState? ?: PersistedSourceRuntimeState()
