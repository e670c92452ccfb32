/*
 * Holds suspend steps that each do one unit of work against repositories, a request queue, the
 * activity's state holder or the Room database. Most forward a single call. The rest measure
 * source latency and then clear the scan entry, or run a block in a Room transaction context and
 * resume a waiting continuation. Others commit favorites and hidden channels before mirroring them
 * in memory, or merge a channel override into the stored JSON record.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.withTransaction
import xyz.nb9.xptv.MainActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume

internal class PlaybackStateWorker {
    suspend fun runCase0(entry: FavoriteEntry, source: PlaylistSource, channel: PlaylistChannel, lock: RefreshGate): Any? =
        entry.persistWithRetry(source, channel, lock)

    suspend fun runCase1(source: PlaylistSource, channels: List<PlaylistChannel>, sourceId: String, repo: ChannelRepository): Unit {
        try {
            val latency = repo.detector.fetchLatency(channels)
            // When the repository is disabled, the measured latency is dropped and no state is
            // updated.
            if (repo.enabled) {
                repo.onDetectionDone(sourceId, latency)
                repo.updateState(
                    repo.currentState().copy(
                    sourceLatencies = repo.latencyTracker.results))
            }
        } catch (throwable: CancellationException) {
            // Cancellation is rethrown so it is not logged as a detection failure and still stops
            // the caller.
            throw throwable
        } catch (throwable: Throwable) {
            repo.logFailure("Failed to detect source latency ${source.name}", throwable)
        } finally {
            // Runs on success, failure and cancellation, so the scan entry for this source id is
            // cleared in every case.
            repo.clearScan(sourceId)
        }
    }

    suspend fun runCase2(store: ApiRequestStore, url: String, name: String, sourceId: String): Any? =
        store.requestHandler.queue.send(ApiRequest(url = url, name = name, sourceId = sourceId))

    suspend fun runCase3(scope: MainActivity, state: PersistedSourceRuntimeState, sourceId: String, url: String): Any? =
        scope.stateHolder.applyState(sourceId, url, state)

    // Runs the transaction block on the caller's dispatcher, tagged as a transaction context, and hands the result back.
    suspend fun runCase4(
        scope: CoroutineScope,
        database: RoomDatabase,
        continuation: CancellableContinuation<Any?>,
        transactionBlock: suspend CoroutineScope.() -> Any?
    ): Unit {
        // Throws if the scope's context has no interceptor; the transaction is then pinned to that
        // dispatcher.
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
        val transactionContext = dispatcher + TransactionElement(dispatcher)
        // asContextElement binds the database's thread-local i to the transaction context while
        // the block runs.
        val result = withContext(transactionContext + database.i.asContextElement(transactionContext), transactionBlock)
        continuation.resume(result)
    }

    suspend fun runCase5(source: PlaybackState, repo: PlaybackStateRepository): Unit {
        // Both lists are read once so the transaction and the fields below get the same values.
        val favorites = source.favorites
        val hidden = source.hiddenChannels
        repo.database.withTransaction {
            repo.saveProgramBatch(source, favorites, hidden)
        }
        // Runs only after the transaction completes; if it throws, the in-memory and persisted
        // copies keep their previous values.
        repo.favorites = favorites
        repo.persistedFavorites = favorites
        repo.hiddenChannels = hidden
        repo.persistedHiddenChannels = hidden
    }

    suspend fun runCase6(repo: PlaybackStateRepository, sourceId: String, url: String, channel: ChannelOverride): Unit {
        val stored = repo.dao.loadPlaybackState(sourceId, url)
        val cached = parseChannelOverride(stored)
        // Values set on the override win; the stored ones fill the gaps.
        val logoUrl = channel.cachedLogoUrl ?: cached?.cachedLogoUrl
        val previewImageUrl = channel.cachedPreviewImageUrl ?: cached?.cachedPreviewImageUrl
        val videoWidth = channel.videoWidth ?: cached?.videoWidth
        val videoHeight = channel.videoHeight ?: cached?.videoHeight
        val videoCodecLabel = channel.videoCodecLabel ?: cached?.videoCodecLabel
        val audioCodecLabel = channel.audioCodecLabel ?: cached?.audioCodecLabel
        val dynamicRange = channel.dynamicRange ?: cached?.dynamicRange
        val json = JSONObject()
        json.putOptionalString("cachedLogoUrl", logoUrl)
        json.putOptionalString("cachedPreviewImageUrl", previewImageUrl)
        json.putOptionalInt("videoWidth", videoWidth)
        json.putOptionalInt("videoHeight", videoHeight)
        json.putOptionalString("videoCodecLabel", videoCodecLabel)
        json.putOptionalString("audioCodecLabel", audioCodecLabel)
        json.putOptionalString("dynamicRange", dynamicRange)
        // The timestamp always comes from the override: a stored width of 1920 with an override
        // width of null keeps 1920, but the time becomes channel.updatedAt.
        json.put("updatedAtEpochMs", channel.updatedAt)
        val text = json.toString()
        // The merged record is written back under the same source id and URL.
        repo.dao.saveChannelBatch(text, sourceId, url)
    }
}
