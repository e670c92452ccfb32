package unnamed

import kotlin.coroutines.Continuation

// The names ChannelCacheLambda.kt uses for the channel media import: the channels
// whose previews are cached, the repository's snapshot cache, the store's preview run
// (CacheIndexStore.cachePreviews) and the import's channel callback.

typealias ChannelMediaPreview = PlaylistChannel

/** The playback-state repository's snapshot cache, made for one import. */
class CacheEntryPreloadRequest(private val kind: Int) : SnapshotCache()

/** Caches the channels' previews; see CacheIndexStore.cachePreviews. */
suspend fun CacheIndexStore.cacheChannelMedia(
    source: PlaylistSource,
    sourceRevision: String,
    channels: List<*>,
    state: PersistedSourceRuntimeState,
    session: RefreshGate,
    channelCallback: ChannelPreviewCallback,
    stateCallback: PreviewStateCallback,
) = cachePreviews(source, sourceRevision, channels, state, session, channelCallback, stateCallback)

/**
 * kind 2: the channel callback of an import that runs outside the repository. The store has
 * already saved each channel's media info in the database, so nothing more is done with it.
 */
@Suppress("UNUSED_PARAMETER")
fun CacheStepLambda(kind: Int, completion: Continuation<*>?): ChannelPreviewCallback = { null }
