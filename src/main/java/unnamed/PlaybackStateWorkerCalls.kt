/*
 * Binds the steps PlaybackStateWorker defers to the stores and repositories that run them. The
 * kind-3 factory returns a callback that hands a runtime state to PlaybackStateWorker.runCase3. A
 * latency check reads each channel's answer time on the IO dispatcher with fetchLatency, stores a
 * summary with onDetectionDone and ends with clearScan. ApiRequestStore drains its queue into the
 * repository's import one request at a time. The playback state's four lists live in a weak
 * per-repository table rather than in the repository, so they last only while something else holds
 * the repository.
 */
package unnamed

import java.util.Collections
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xyz.nb9.xptv.MainActivity

// The names PlaybackStateWorker.kt gives the pieces its deferred steps run on, joined
// to the classes and members that play those roles.

/**
 * kind 3: the callback that applies an import's runtime state to the source sourceId of the
 * activity's repository (PlaybackStateWorker.runCase3), as ChannelCacheLambda hands it to the
 * preview run.
 */
@Suppress("UNUSED_PARAMETER")
fun PlaybackStateWorker(
    scope: MainActivity,
    sourceId: String,
    url: String,
    completion: Continuation<*>?,
    kind: Int,
): StateCallback {
    // Only kind 3 has a callback here; any other kind fails at once with IllegalArgumentException
    // from require.
    require(kind == 3) { "No deferred step of kind $kind" }
    // Each invocation builds a fresh PlaybackStateWorker, so the callback carries only scope,
    // sourceId and url between calls.
    return { state -> PlaybackStateWorker().runCase3(scope, state, sourceId, url) }
}

// ---- kind 0: a channel's preview ----

/** A channel's preview is cached by the import's store. */
typealias FavoriteEntry = CacheIndexStore

/** Caches and saves the channel's preview while the import session runs (CacheIndexStore.cachePreview). */
suspend fun CacheIndexStore.persistWithRetry(source: PlaylistSource, channel: PlaylistChannel, session: RefreshGate): PreviewProbeResult? =
    cacheChannelPreview(this, source, channel, session)

// ---- kind 1: a source's latency check ----

/** The repository checks its channels' latency itself. */
val ChannelRepository.detector: ChannelRepository
    get() = this

/** Each channel's answer time in milliseconds, off the main thread; null for an unreachable one. */
suspend fun ChannelRepository.fetchLatency(channels: List<PlaylistChannel>): List<Long?> =
    withContext(Dispatchers.IO) { channels.map { latencyOf(it.streamUrl) } }

/** Whether the repository is still open: a closed one records nothing. */
val ChannelRepository.enabled: Boolean
    get() = !isDisposed()

/** Stores the check's count, reachable count and average latency of the reachable channels. */
fun ChannelRepository.onDetectionDone(sourceId: String, latencies: List<Long?>) {
    // Unreachable channels (null) are left out of the average but still counted in the total. For
    // [100, null, 251] the check stores 3 channels and 2 reachable, with an average of 351 / 2 =
    // 175, since Long division truncates.
    val reachable = latencies.filterNotNull()
    // With no reachable channel the average is null rather than a division by zero.
    val average = if (reachable.isEmpty()) null else reachable.sum() / reachable.size
    recordLatency(sourceId, System.currentTimeMillis(), latencies.size, reachable.size, average)
}

/** The sources' runtime states hold their latencies. */
val ChannelRepository.latencyTracker: LiveTvUiState
    get() = getState()

val LiveTvUiState.results: Map<*, *>
    get() = sourceRuntimeStateById

fun ChannelRepository.logFailure(message: String, error: Throwable) = ChannelRepository.logError(message, error)

/** The source's operation (its check) has ended. */
fun ChannelRepository.clearScan(sourceId: String) = setSourceOperation(sourceId, false)

// ---- kind 2: a queued request ----

/**
 * Requests (url, name, source id; for a playlist read from a file the file name, title and text)
 * wait in the queue and are imported in turn, off the main thread, as playlists read once
 * (ChannelRepository.importLocalPlaylist). The store hands its requests on itself.
 */
class ApiRequestStore(repository: ChannelRepository) {
    // With UNLIMITED capacity, sending a request never suspends for room, and requests come out in
    // the order they were sent.
    val queue: Channel<ApiRequest> = Channel(Channel.UNLIMITED)

    val requestHandler: ApiRequestStore
        get() = this

    init {
        // A single coroutine in the repository's scope consumes the queue, so imports run strictly
        // one after another on the IO dispatcher. The loop ends when the queue is closed or that
        // scope is cancelled.
        repository.coroutineScope.launch(Dispatchers.IO) {
            for (request in queue) {
                try {
                    // A RuntimeException from one import is logged under the request's name, and
                    // the loop goes on to the next request instead of ending.
                    repository.importLocalPlaylist(request)
                } catch (e: RuntimeException) {
                    ChannelRepository.logError("Failed to import " + request.name, e)
                }
            }
        }
    }
}

// ---- kind 3: an import's runtime state ----

/** Stores the source's runtime state while the source still reads from url (its cache key). */
fun ChannelRepository.applyState(sourceId: String, url: String, state: PersistedSourceRuntimeState) {
    // A missing source (null) or one whose cacheKey has since changed drops the state, so a late
    // import for an old url cannot overwrite the runtime state of the source's new playlist.
    if (findSource(sourceId)?.cacheKey == url) {
        setSourceRuntimeState(sourceId, state)
    }
}

// ---- kind 5: the playback state's lists ----

/**
 * Writes the state's settings row (see write); the favourite and hidden channel rows are the
 * repository's (ChannelRepository.saveState), since these lists carry no source or stream.
 */
@Suppress("UNUSED_PARAMETER")
fun PlaybackStateRepository.saveProgramBatch(state: PlaybackState, favorites: List<Int>, hidden: List<Int>) = write(state)

/** The lists as last given and as last saved, per repository. */
private class SavedLists {
    var favorites: List<Int> = emptyList()
    var persistedFavorites: List<Int> = emptyList()
    var hiddenChannels: List<Int> = emptyList()
    var persistedHiddenChannels: List<Int> = emptyList()
}

/**
 * Weak keys let a repository's lists be collected together with it, and the synchronized wrapper
 * serializes access to the map across threads.
 */
private val savedLists: MutableMap<PlaybackStateRepository, SavedLists> = Collections.synchronizedMap(WeakHashMap())

/**
 * The entry is created empty on first read or write, so every list property below starts as an
 * empty list.
 */
private val PlaybackStateRepository.saved: SavedLists
    get() = savedLists.getOrPut(this) { SavedLists() }

var PlaybackStateRepository.favorites: List<Int>
    get() = saved.favorites
    set(value) {
        saved.favorites = value
    }

var PlaybackStateRepository.persistedFavorites: List<Int>
    get() = saved.persistedFavorites
    set(value) {
        saved.persistedFavorites = value
    }

var PlaybackStateRepository.hiddenChannels: List<Int>
    get() = saved.hiddenChannels
    set(value) {
        saved.hiddenChannels = value
    }

var PlaybackStateRepository.persistedHiddenChannels: List<Int>
    get() = saved.persistedHiddenChannels
    set(value) {
        saved.persistedHiddenChannels = value
    }
