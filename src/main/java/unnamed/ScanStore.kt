/*
 * Ties the capability scan's names to the playback-state repository, the stream-info prober and
 * the stored channel types through type aliases and extension properties, and builds the coroutine
 * blocks a scan runs. DetectTypesCall finds line types for all playables at once. ProbeWorkers
 * then probes a batch: a feeder fills the work channel, workers probe and send results, and each
 * result passes to a ProbeBatchFlusher. Saves run through BackgroundCall kind 18 into
 * ProgressUpdate.saveTo, which writes only while the stored record is still that revision's
 * running scan. ScanEvents broadcasts saved steps, and ChannelSupport and ScanSupport derive
 * per-channel and summed counts.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/*
 * The names that StreamSourceManager's capability scan uses, joined to the classes that play
 * those roles: the scan reads and writes the playback-state repository's scan record and staged
 * channels, probes lines through PlaybackEventHandler, and works on stored channels (ChannelModel)
 * and their stored lines (PersistedStreamVariant).
 */

/** The scan record and the staged channels live in the playback-state database. */
typealias ScanStore = PlaybackStateRepository

/** Probes one line: PlaybackEventHandler in its stream-info role (resolveStreamInfo). */
typealias VariantProber = PlaybackEventHandler

/** A channel as it is staged during a scan: the stored channel. */
typealias SourceChannel = ChannelModel

/** The resolved line that a probe opens. */
typealias StreamHandler = ResolvedMedia

/** The source settings a probe runs with: the RTSP transport. */
typealias SourceSettings = Protocol

/** What a scan run starts from: the scan record, the staged channels and the RTSP transport. */
typealias SourceSnapshot = CapabilityScanSourceState

/** A line's type as network detection found it. */
typealias StreamTypeHint = ContainerTypeResult

/** ProbeBatchFlusher's name for one probed line's result. */
typealias VariantResult = VariantProbeResult

/** Lists the sources the app knows; a scan whose source is no longer listed is marked failed. */
fun interface SourceRepository {
    /**
     * ListSourcesCall wraps this call as a coroutine block.
     */
    suspend fun listSources(): List<SourceEntry>
}

/** Finds a line's type over the network; null when nothing could be found. */
fun interface TypeDetector {
    /**
     * DetectTypesCall calls this concurrently for every playable, so implementations must tolerate
     * parallel calls.
     */
    suspend fun detect(playable: PlaylistChannel): ContainerTypeResult?
}

/** The settings the scan role keeps beside its clock. */
class ProbeSettings

val SourceEntry.id: String
    get() = sourceId

val CapabilityScanSourceState.record: PersistedSourceRuntimeState
    get() = runtimeState

/**
 * Unchecked cast: the elements are not checked here, only where they are used as ChannelModel.
 */
@Suppress("UNCHECKED_CAST")
val CapabilityScanSourceState.channels: List<ChannelModel>
    get() = stagingChannels as List<ChannelModel>

val CapabilityScanSourceState.settings: Protocol
    get() = rtspTransportMode

val ChannelModel.selectedUrl: String?
    get() = streamUrl

val ChannelModel.selectedIndex: Int?
    get() = selectedVariantIndex

val ChannelModel.streamType: StreamType?
    get() = StreamType.of(detectedPlaybackSourceType)

val PersistedStreamVariant.declaredType: ManifestType?
    get() = manifestType

val PersistedStreamVariant.streamType: StreamType?
    get() = StreamType.of(detectedPlaybackSourceType)

val PersistedStreamVariant.mediaInfo: PlaybackBackend?
    get() = preferredPlaybackBackend

/**
 * The line's stored probe result; the state and revision properties read from it.
 */
val PersistedStreamVariant.scanStatus: ProbeResult?
    get() = capability

val ContainerTypeResult.streamType: StreamType?
    get() = kind

/** The probe state by position: NOT_REQUIRED, SCANNING, READY, FAILED read as LEGACY_UNKNOWN, PENDING, COMPLETE, FAILED. */
val ProbeResult.state: LoadState
    get() = LoadState.values()[scanState.ordinal]

val ProbeResult.revision: String?
    get() = sourceRevision

/** The playable's line address, which detection results are filed under. */
fun PlaylistChannel.key(): String = streamUrl

/** The scan clock read as a plain call. */
operator fun TimeSource.invoke(): Number = now() as Number

val CollectionSupplier.count: Int
    get() = value

/** One line of one channel, waiting to be probed. */
data class ChannelVariant(@JvmField val channel: ChannelModel, @JvmField val variant: PersistedStreamVariant)

/** One probed line: the channel it belongs to, the line as it was probed, and what the probe found. */
data class VariantProbeResult(
    @JvmField val channelId: String,
    @JvmField val variant: PersistedStreamVariant,
    @JvmField val status: ProbeResult,
    @JvmField val streamType: StreamType?,
    @JvmField val mediaInfo: PlaybackBackend?,
)

/** One saved step of a scan; channels is the full list only once the scan is complete. */
data class ScanEvent(
    @JvmField val sourceId: String,
    @JvmField val revision: String,
    @JvmField val record: PersistedSourceRuntimeState,
    @JvmField val changedChannels: List<ChannelModel>,
    @JvmField val channels: List<ChannelModel>?,
)

/** Scan steps as they are saved, for whoever shows scan progress. */
object ScanEvents {
    /**
     * There is no replay, so a collector sees only events emitted after it starts; up to 64 unread
     * events are buffered for slow collectors.
     */
    private val flow = MutableSharedFlow<ScanEvent>(extraBufferCapacity = 64)

    @JvmStatic
    val events: SharedFlow<ScanEvent>
        get() = flow

    @JvmStatic
    fun emit(event: ScanEvent) {
        // tryEmit never suspends. When the buffer is full for a slow collector, the event is not
        // delivered and the false result is ignored; with no collector, nothing is kept.
        flow.tryEmit(event)
    }
}

/**
 * The scan's copy of a stored line with new probe findings. (PlayerCommandHandler's StreamVariant
 * casts are of PlaylistChannel.variants() items, which are PlaylistVariant.)
 */
object StreamVariant {
    /**
     * Passes the stream type on as its container type, with a null type staying null, and hands
     * the remaining arguments, mask included, to PersistedStreamVariant.copy unchanged.
     */
    @JvmStatic
    fun copyOf(
        variant: PersistedStreamVariant,
        streamType: StreamType?,
        mediaInfo: PlaybackBackend?,
        status: ProbeResult?,
        mask: Int,
    ): PersistedStreamVariant = PersistedStreamVariant.copy(variant, streamType?.toContainerType(), mediaInfo, status, mask)
}

object StreamTypes {
    /** The type the address alone gives. */
    @JvmStatic
    fun detect(url: String?): StreamType? = StreamType.of(StreamTypeResolver.detect(url))

    /** The resolved lines a player would open for the playable, in order. */
    @JvmStatic
    fun handlersFor(playable: PlaylistChannel): List<*> = SourceResolver.resolve(playable).sources
}

object ChannelSupport {
    /**
     * Unchecked cast of the channel's stored lines; element types are not verified here.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun variantsOf(channel: ChannelModel): List<PersistedStreamVariant> =
        channel.streamVariants as List<PersistedStreamVariant>

    /** The channel reduced to the one line, as the player would get it: that line is its only and selected one. */
    @JvmStatic
    fun playableOf(channel: ChannelModel, variant: PersistedStreamVariant): PlaylistChannel {
        // Copies every field of the stored line into a playlist line, so the probe sees the same
        // headers, DRM and type data the line was saved with.
        val line = PlaylistVariant(
            variant.url, variant.name, variant.headers, variant.subtitles, variant.manifestType,
            variant.drmConfiguration, variant.configurationError, variant.detectedPlaybackSourceType,
            variant.preferredPlaybackBackend, variant.capability, variant.catchupSource
        )
        // streamUrl is the line's url, and selected index 0 points at the single-line list, so
        // key() on the result gives variant.url; ProbeWorkers relies on this to find the line's
        // detected type.
        return PlaylistChannel(
            channel.id, channel.sourceId, channel.name, variant.url, channel.groupTitle, channel.logoUrl,
            channel.previewImageUrl, channel.currentProgramTitle, channel.nextProgramTitle, channel.programmes,
            channel.playlistSourceId, channel.playlistSourceName, channel.playlistSourceUrl,
            variant.detectedPlaybackSourceType, 0, listOf(line), channel.mediaInfo, false, channel.tvgName
        )
    }

    /**
     * Returns the raw url without normalizeKey, so lines that differ only in case count as
     * different here.
     */
    @JvmStatic
    fun identityOf(variant: PersistedStreamVariant): String = variant.url

    /** A channel's lines counted by their probe state: scanned lines are COMPLETE or FAILED. */
    @JvmStatic
    fun progressOf(channel: ChannelModel): ScanCounts {
        var scanned = 0
        var successful = 0
        var failed = 0
        val variants = variantsOf(channel)
        for (variant in variants) {
            // A missing probe result, or any state other than COMPLETE and FAILED, counts toward
            // total only.
            when (variant.scanStatus?.state) {
                LoadState.COMPLETE -> { scanned++; successful++ }
                LoadState.FAILED -> { scanned++; failed++ }
                else -> Unit
            }
        }
        // For example, lines that are COMPLETE, FAILED and PENDING give ScanCounts(2, 3, 1, 1).
        return ScanCounts(scanned, variants.size, successful, failed)
    }

    /** Where the exception was thrown: the first stack frame as Class.method:line. */
    @JvmStatic
    fun originOf(error: Throwable): String? {
        // An empty stack trace gives null.
        val frame = error.stackTrace.firstOrNull() ?: return null
        return frame.className.substringAfterLast('.') + "." + frame.methodName + ":" + frame.lineNumber
    }
}

object ScanSupport {
    /** Addresses that differ only in surrounding blanks or letter case count as the same line. */
    @JvmStatic
    fun normalizeKey(key: String?): String = key.orEmpty().trim().lowercase(Locale.ROOT)

    /**
     * Adds the four tallies field by field, and an empty list gives all zeros. For example,
     * (2,3,1,1) and (1,1,1,0) sum to (3,4,2,1).
     */
    @JvmStatic
    fun summarize(counts: List<ScanCounts>): ScanCounts {
        var scanned = 0
        var total = 0
        var successful = 0
        var failed = 0
        for (count in counts) {
            scanned += count.scanned
            total += count.total
            successful += count.successful
            failed += count.failed
        }
        return ScanCounts(scanned, total, successful, failed)
    }
}

object ProbeResults {
    /**
     * Delegates to fail with the same arguments; the caller passes the time in rather than having
     * it read from a clock.
     */
    @JvmStatic
    fun failure(revision: String, code: String, message: String, nowMs: Long): ProbeResult =
        fail(revision, code, message, nowMs)
}

/** The changed channels and the new scan record of one persist. */
class ProgressUpdate(
    @JvmField val sourceId: String,
    @JvmField val revision: String,
    @JvmField val changedChannels: List<ChannelModel>,
    @JvmField val channels: List<ChannelModel>,
    @JvmField val record: PersistedSourceRuntimeState,
) {
    /**
     * Writes only while the stored record is still this revision's running scan, and answers
     * whether it wrote. Changed channels keep their position in the full list.
     */
    suspend fun saveTo(store: ScanStore): Boolean {
        // A missing stored snapshot means no running scan, so nothing is written.
        val current = store.dao.loadSnapshot(sourceId)?.toRuntimeState()
        // A stale update is dropped. If the stored record has moved to revision r2 or left
        // SCANNING, an update for r1 returns false without touching staging or the record.
        if (current == null || current.capabilityScanState != ScanStatus.SCANNING || current.sourceKey != revision) {
            return false
        }
        if (changedChannels.isNotEmpty()) {
            val positions = HashMap<String, Int>()
            // Maps each channel id to its index in the full list; with duplicate ids, the last
            // index wins.
            channels.forEachIndexed { index, channel -> positions[channel.id] = index }
            // A changed channel that is missing from the full list is staged at position 0.
            val rows = changedChannels.map { channel ->
                StagingChannelEntity(positions[channel.id] ?: 0, sourceId, channel.id, channel.toStagingPayload())
            }
            store.upsertStagingInChunks(store.dao, rows)
        }
        // The record is replaced by deleting it and then saving it, after the staging rows are
        // written.
        store.dao.deleteSnapshot(sourceId)
        store.dao.saveSnapshot(record.toEntity(sourceId))
        return true
    }
}

/*
 * The scan's coroutine blocks, under the names StreamSourceManager gives them. The continuation
 * and index arguments are the renamed build's; the blocks run under withContext or coroutineScope.
 */

@Suppress("UNUSED_PARAMETER")
fun ListSourcesCall(repository: SourceRepository, completion: Continuation<*>?, index: Int): suspend CoroutineScope.() -> Any? =
    { repository.listSources() }

/**
 * Loads the scan record, the staged channels and the RTSP transport; null when no record is stored.
 * EpgRefreshWork (kind 3) does the reading.
 */
@Suppress("UNUSED_PARAMETER")
fun LoadSnapshotCall(store: ScanStore, sourceId: String, completion: Continuation<*>?): suspend CoroutineScope.() -> Any? = {
    EpgRefreshWork(store, sourceId).invoke(null)
}

/**
 * Builds a block that runs ScanFailureMarker with these arguments; completion is never used.
 */
@Suppress("UNUSED_PARAMETER")
internal fun MarkFailedCall(
    store: ScanStore,
    sourceId: String,
    revision: String,
    now: Long,
    message: String,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Any? = { ScanFailureMarker(store, sourceId, revision, now, message).invoke() }

/** kind 12 probes a line (target a VariantProber, arg a ProbeRequest); kind 18 saves a ProgressUpdate to a ScanStore. */
@Suppress("UNUSED_PARAMETER")
fun BackgroundCall(target: Any?, arg: Any?, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? = {
    when (kind) {
        // The kind is checked only when the block runs: building a block with another kind
        // succeeds, and running it throws IllegalArgumentException.
        12 -> (target as PlaybackEventHandler).resolveStreamInfo(arg as ProbeRequest)
        // Returns saveTo's Boolean, so the caller learns whether the update was written.
        18 -> (arg as ProgressUpdate).saveTo(target as PlaybackStateRepository)
        else -> throw IllegalArgumentException("BackgroundCall kind $kind")
    }
}

/** Detects each playable's type at once; the map holds the found types by normalised line key. */
@Suppress("UNUSED_PARAMETER")
fun DetectTypesCall(
    playables: List<PlaylistChannel>,
    detector: TypeDetector,
    completion: Continuation<*>?,
    index: Int,
): suspend CoroutineScope.() -> Any? = {
    val found = playables.map { playable ->
        async { ScanSupport.normalizeKey(playable.key()) to detector.detect(playable) }
    }.awaitAll()
    val types = LinkedHashMap<String, ContainerTypeResult>()
    for ((key, type) in found) {
        // Null results are dropped. When two playables share a normalised key, the later non-null
        // result replaces the earlier one.
        if (type != null) types[key] = type
    }
    types
}

/** A processed-line counter; it counts from zero whatever the renamed build's argument. */
@Suppress("UNUSED_PARAMETER")
fun ProgressCounter(flags: Int): CollectionSupplier = CollectionSupplier(0)

/**
 * Forwards every argument except completion, in the same order, to ProbeBatchFlusher.
 */
@Suppress("UNUSED_PARAMETER")
internal fun BatchResultCollector(
    batch: MutableList<VariantProbeResult>,
    counters: CollectionSupplier,
    timer: LongHolder,
    sender: StreamSourceManager,
    sourceId: String,
    revision: String,
    pendingIds: Cell,
    pendingState: Cell,
    batchIndex: Int,
    completion: Continuation<*>?,
): ProbeBatchFlusher = ProbeBatchFlusher(batch, counters, timer, sender, sourceId, revision, pendingIds, pendingState, batchIndex)

/**
 * Probes one batch: workerCount workers take lines from workQueue and put their results on
 * resultQueue, and this block hands every result to the collector. It answers false, cancelling
 * the workers, as soon as the collector fails to persist; true once every line is in.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ProbeWorkers(
    workerCount: Int,
    resultQueue: Channel<Any?>,
    collector: ProbeBatchFlusher,
    workQueue: Channel<Any?>,
    batch: List<ChannelVariant>,
    manager: StreamSourceManager,
    sourceId: String,
    revision: String,
    detectedTypes: Map<*, *>,
    settings: Protocol,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Any? = {
    val feeder = launch {
        // send suspends while the work channel has no room, so the feeder keeps pace with the
        // workers.
        for (item in batch) workQueue.send(item)
        // Closing ends each worker's for-loop once the channel is drained; without it, the workers
        // would wait forever and the block would never finish.
        workQueue.close()
    }
    val workers = List(workerCount) {
        // Workers launch in the block's own scope, so the block waits for them; each line is taken
        // by exactly one worker.
        launch {
            for (item in workQueue) {
                val line = item as ChannelVariant
                // The key is built the same way DetectTypesCall keys its map, so a line finds the
                // type detected for it.
                val key = ScanSupport.normalizeKey(ChannelSupport.playableOf(line.channel, line.variant).key())
                // A line for which detection found nothing has no entry, so its hint is null.
                val hint = detectedTypes[key] as ContainerTypeResult?
                resultQueue.send(StreamSourceManager.probeVariant(manager, sourceId, revision, line, hint, settings))
            }
        }
    }
    var completed = true
    for (received in batch.indices) {
        // Exactly batch.size results are awaited, one per line, in the order the probes finish
        // rather than in batch order.
        if (!collector.flush(resultQueue.receive() as VariantProbeResult)) {
            completed = false
            break
        }
    }
    if (!completed) {
        // Cancelling stops the feeder and workers from starting more probes; results already sent
        // are left unread.
        feeder.cancel()
        workers.forEach { it.cancel() }
    }
    completed
}
