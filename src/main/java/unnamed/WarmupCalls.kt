/*
 * Two suspend extensions that ActionDispatcher's warm-up job calls on the repository. prepare runs
 * fetchAll for each source one after another on the caller's dispatcher. stop moves importSources
 * to the IO dispatcher and suspends the caller until it returns.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Two of the calls WarmupCoroutine.kt makes on the repository for ActionDispatcher's
// RefreshDefaultEpg (prepare) and RefreshAllSources (stop(true)).

/**
 * Loads the guide of every source again (fetchAll), so the sources on the default guide get its new
 * programmes; each result is shown (the repository's messages) as the source menu's guide refresh shows it.
 */
suspend fun ChannelRepository.prepare() {
    @Suppress("UNCHECKED_CAST")
    val sourceIds = (getSources() as List<PlaylistSource>).map { it.id }
    for (sourceId in sourceIds) {
        val result = fetchAll(sourceId)
        // A result is hidden only when it succeeded quietly; a failure is always passed on, and
        // nothing is shown if channelHandler is null.
        if (!result.succeeded || !result.quiet) {
            channelHandler?.invoke(result.message)
        }
    }
}

/** Imports the sources again, off the main thread: with force every configured source (see importSources). */
suspend fun ChannelRepository.stop(force: Boolean) {
    withContext(Dispatchers.IO) { importSources(force, false) }
}
