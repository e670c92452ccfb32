package unnamed

import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The calls ChannelCheckJob.kt makes on the repository for the source sheet's
// actions. Imports and checks block on the network, so they run on the IO dispatcher.

/** Re-imports the source from its playlist URL or Xtream server (RefreshSource). */
suspend fun ChannelRepository.fetchRemote(sourceId: String): OperationResult =
    withContext(Dispatchers.IO) { reimportSource(sourceId) }

/** Imports the source's channels (ImportSources). */
suspend fun ChannelRepository.fetchImported(sourceId: String): OperationResult =
    withContext(Dispatchers.IO) { reimportSource(sourceId) }

/** Shows the source's stored channels again, without a download (ReloadSourceChannels). */
@Suppress("UNUSED_PARAMETER")
fun ChannelRepository.fetchLocal(sourceId: String, unused: Any?): OperationResult = reloadStoredChannels(sourceId)

/** Drops the channels kept for the source (ClearSourceCache). */
fun ChannelRepository.fetchCached(sourceId: String): OperationResult = clearSourceChannels(sourceId)

@Suppress("UNCHECKED_CAST")
fun ChannelRepository.channelsBySource(): Map<String, List<PlaylistChannel>> =
    getChannelsBySource() as Map<String, List<PlaylistChannel>>

/** The repository's scope; work launched there outlives the screen that asked for it. */
val ChannelRepository.scope: CoroutineScope get() = coroutineScope

/** How long a channel may take to answer before it counts as unreachable. */
private const val LATENCY_TIMEOUT_MS = 5000

/**
 * Scans the source's channels (scanCapabilities), then checks how fast each channel's stream
 * answers: the time until the first response of a request to its URL. Channels that fail or time
 * out are unreachable; only http(s) streams can be checked this way, the others count as
 * unreachable. The count, the reachable count and the average latency of the reachable ones go into
 * the source's runtime state. The check is PlaybackStateWorker.runCase1: a failed
 * check is logged, and the source's operation ends in any case.
 */
suspend fun ChannelRepository.measureLatency(source: PlaylistSource, channels: List<PlaylistChannel>, sourceId: String) {
    setSourceOperation(sourceId, true)
    try {
        scanCapabilities(sourceId, channels)
    } finally {
        PlaybackStateWorker().runCase1(source, channels, sourceId, this)
    }
}

/**
 * The capability scan (StreamSourceManager.scanSource) of the source's channels: a
 * new revision's record, SCANNING with every line pending, and the channels are staged in the
 * playback database; each step the scan saves becomes the source's runtime state, which the source
 * row shows ("Scanning channels x/y", "n playable, m failed").
 */
suspend fun ChannelRepository.scanCapabilities(sourceId: String, channels: List<PlaylistChannel>) {
    val store = stateStore as? PlaybackStateRepository ?: return
    val revision = UUID.randomUUID().toString()
    val staged = channels.map { ChannelMappers.toStored(it) }
    val current = getState().sourceRuntimeStateById[sourceId] as PersistedSourceRuntimeState? ?: PersistedSourceRuntimeState()
    val record = current.copy(capabilityScanRevision = revision, capabilityScanState = ScanStatus.SCANNING,
        capabilityTotalChannelCount = staged.sumOf { ChannelSupport.variantsOf(it).size }, capabilityScannedChannelCount = 0,
        capabilitySuccessfulChannelCount = 0, capabilityFailedChannelCount = 0, capabilityScanError = null)
    withContext(Dispatchers.IO) {
        store.dao.deleteStagingSource(sourceId)
        store.upsertStagingInChunks(store.dao, staged.mapIndexed { i, c -> StagingChannelEntity(i, sourceId, c.id, c.toStagingPayload()) })
        store.dao.deleteSnapshot(sourceId)
        store.dao.saveSnapshot(record.toEntity(sourceId))
    }
    setSourceRuntimeState(sourceId, record)
    val prober = PlaybackEventHandler(cacheFiles.context)
    val detector = TypeDetector {
        (PlaylistSourceCoroutine(it, PlaylistLoader(0), null, 4).invokeSuspend(Unit) as Pair2).second as ContainerTypeResult?
    }
    val sources = SourceRepository { getSources().mapIndexed { i, s -> SourceEntry((s as PlaylistSource).id, i, s.name, emptySet<Any>()) } }
    coroutineScope {
        val shown = launch(start = CoroutineStart.UNDISPATCHED) {
            ScanEvents.events.collect { if (it.sourceId == sourceId && it.revision == revision) setSourceRuntimeState(sourceId, it.record) }
        }
        StreamSourceManager(sources, store, detector, prober).scanSource(sourceId, revision)
        shown.cancel()
    }
}

internal fun latencyOf(streamUrl: String): Long? {
    if (!streamUrl.startsWith("http://") && !streamUrl.startsWith("https://")) return null
    val started = System.nanoTime()
    return try {
        val connection = URL(streamUrl).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = LATENCY_TIMEOUT_MS
            connection.readTimeout = LATENCY_TIMEOUT_MS
            val code = connection.responseCode
            if (code in 200..399) (System.nanoTime() - started) / 1_000_000 else null
        } finally {
            connection.disconnect()
        }
    } catch (e: java.io.IOException) {
        null
    }
}
