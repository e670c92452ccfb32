package unnamed

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The calls ChannelCheckJob.kt (first commit) makes on the repository for the source sheet's
// actions (job 6). Imports and checks block on the network, so they run on the IO dispatcher.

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
 * Checks how fast each channel's stream answers: the time until the first response of a request
 * to its URL. Channels that fail or time out are unreachable; only http(s) streams can be checked
 * this way, the others count as unreachable. The count, the reachable count and the average
 * latency of the reachable ones go into the source's runtime state. The check is the first commit's
 * PlaybackStateWorker.runCase1: a failed check is logged, and the source's operation ends in any case.
 */
suspend fun ChannelRepository.measureLatency(source: PlaylistSource, channels: List<PlaylistChannel>, sourceId: String) {
    setSourceOperation(sourceId, true)
    PlaybackStateWorker().runCase1(source, channels, sourceId, this)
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
