/*
 * Adapts CacheIndexStore's import code to the playlist classes through aliases and extensions, and
 * holds the preview-cache loop. ChannelPreviewTask starts one preview probe per channel on an IO
 * dispatcher that runs at most two at once. It then awaits the results in list order, folds each
 * into the shared state Cell, stamps it with the store's clock and publishes it through the
 * RefreshGate. Polling.awaitCondition, together with SimpleProvider and WaitAction, gives a timed
 * wait on a condition such as no foreground playback. PreviewCacheBlock builds the two small
 * suspend blocks the gate runs.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/*
 * The names that CacheIndexStore's preview-import role uses, joined to the classes that play
 * those roles: an import runs under a RefreshGate, its progress is the source's runtime state,
 * and each channel's preview ends in a PreviewProbeResult.
 */

/** A running import: it goes on while the gate is enabled, and its steps run one at a time through the gate. */
typealias ImportSession = RefreshGate

typealias ImportSource = PlaylistSource

typealias ImportChannel = PlaylistChannel

/** The import's progress is kept in the source's runtime state. */
typealias ImportState = PersistedSourceRuntimeState

/**
 * ChannelPreviewTask moves this stage to CACHING_PREVIEWS while channels remain and to COMPLETE
 * after the last one.
 */
typealias ImportPhase = ParseState

/**
 * ChannelPreviewTask reads its succeeded flag, media info, timings and error type to update the
 * counts and to write the log line.
 */
typealias PreviewCacheOutcome = PreviewProbeResult

/** A channel's media info as its preview found it. */
typealias PreviewData = ChannelOverride

/** The preview's media info is saved in the playback-state database. */
typealias PreviewRepository = PlaybackStateRepository

/** Receives each new import state; returning normally counts as delivered. */
typealias StateCallback = suspend (PersistedSourceRuntimeState) -> Unit

typealias PreviewStateCallback = StateCallback

/** Receives the new media info of each channel whose preview was cached and saved while the import still ran. */
typealias ChannelPreviewCallback = suspend (ChannelRequest) -> Any?

typealias LogParam = LogField

/** The parameter types of CacheIndexStore's five-argument constructor; nothing calls into them. */
interface DataProvider

interface DataLoader

interface ResultListener

/**
 * The gate's enabled flag. ChannelPreviewTask reads it again before handing each successful
 * preview on.
 */
val RefreshGate.active: java.util.concurrent.atomic.AtomicBoolean
    get() = enabled

/** Runs block only while the gate is enabled; answers whether it ran. */
suspend fun RefreshGate.execute(block: suspend () -> Unit): Boolean = runIfEnabled(block)

/**
 * value reads and writes flag, so both names refer to the same stored bit.
 */
var BooleanHolder.value: Boolean
    get() = flag
    set(value) {
        flag = value
    }

/**
 * The import's copy by the renamed build's argument names. After previewTotal they follow the
 * record's field order: processed, successful and failed counts, then the progress time.
 */
fun PersistedSourceRuntimeState.copy(
    phase: ParseState = importStage,
    previewTotal: Int = previewTotalChannelCount,
    previewCached: Int = previewProcessedChannelCount,
    previewFailed: Int = previewSuccessfulChannelCount,
    previewSkipped: Int = previewFailedChannelCount,
    previewStartedAt: Long? = previewProgressEpochMs,
): PersistedSourceRuntimeState = copy(
    importStage = phase,
    previewTotalChannelCount = previewTotal,
    previewProcessedChannelCount = previewCached,
    previewSuccessfulChannelCount = previewFailed,
    previewFailedChannelCount = previewSkipped,
    previewProgressEpochMs = previewStartedAt,
)

/**
 * A source of one value with no arguments. Polling reads it as a condition, and
 * CacheIndexStore.clock reads it as a number.
 */
fun interface ValueProvider {
    fun provide(): Any?
}

/** kind 1 reads the elapsed-time clock in ms; kind 2 holds while no foreground playback is active. */
class SimpleProvider(private val kind: Int) : ValueProvider {
    /**
     * A kind other than 1 or 2 throws on every call, not at construction.
     */
    override fun provide(): Any? = when (kind) {
        1 -> SystemClock.elapsedRealtime()
        // Boxed as a Boolean, so Polling's comparison with true treats it as met. Kind 1 returns a
        // Long, which never equals true.
        2 -> !ForegroundPlayback.isActive()
        else -> throw IllegalStateException("SimpleProvider kind $kind")
    }
}

/** The wall clock in epoch ms, which stamps stored progress. */
class TimestampProvider private constructor() : ValueProvider {
    /**
     * Epoch milliseconds, unlike SimpleProvider kind 1, whose elapsed-realtime count is measured
     * from boot and does not follow the wall clock.
     */
    override fun provide(): Any? = System.currentTimeMillis()

    companion object {
        @JvmField
        val INSTANCE = TimestampProvider()
    }
}

/** The pause between two checks of a polled condition. */
@Suppress("UNUSED_PARAMETER")
class WaitAction(private val kind: Int, completion: Continuation<*>?) {
    suspend fun await() {
        // Checks are always 100 ms apart. delay suspends without blocking the thread and throws if
        // the calling coroutine is cancelled.
        delay(100L)
    }
}

object Polling {
    /** Checks condition, waiting between checks, until it holds or timeoutMs has passed; answers whether it held. */
    @JvmStatic
    suspend fun awaitCondition(condition: ValueProvider, timeoutMs: Long, wait: WaitAction): Boolean {
        // The deadline is set on the elapsed-time clock, so changing the wall clock neither
        // shortens nor stretches the wait.
        val deadline = SystemClock.elapsedRealtime() + timeoutMs
        // The condition is checked before the first wait, so one that already holds returns true
        // at once. Only a Boolean true counts as met.
        while (condition.provide() != true) {
            // Example: timeoutMs 250 checks at about 0, 100, 200 and 300 ms, and returns false
            // only if the check at 300 also fails. timeoutMs 0 still checks once.
            if (SystemClock.elapsedRealtime() >= deadline) return false
            wait.await()
        }
        return true
    }
}

/** The import's log: the event, the source and channel it concerns, then the given fields. */
object ImportLogger {
    const val TAG = "XPTVImport"

    @JvmStatic
    fun logEvent(event: String, sourceId: String?, channel: PlaylistChannel?, vararg fields: LogField) {
        // The three fixed fields always come first, in this order, even when their values are
        // null. The caller's fields follow them.
        val all = arrayOf(LogField("sourceId", sourceId), LogField("channelId", channel?.id), LogField("channelName", channel?.name)) + fields
        Log.i(TAG, ScanLog.line(event, *all))
    }
}

/** One channel's preview, as the import caches it (CacheIndexStore.cachePreview). */
suspend fun cacheChannelPreview(store: CacheIndexStore, source: PlaylistSource, channel: PlaylistChannel, session: RefreshGate): PreviewProbeResult? =
    CacheIndexStore.cachePreview(store, source, channel, session)

/** The wall clock that stamps the import's progress. */
fun CacheIndexStore.clock(): Long = ((files as ValueProvider).provide() as Number).toLong()

/** Hands the import's new state to the callback through the session; false when the session refused it. */
suspend fun CacheIndexStore.publishProgress(session: RefreshGate, state: PersistedSourceRuntimeState, callback: StateCallback): Boolean =
    updateState(session, state, callback)

/** kind 0: saves the channel's preview media info in the store's repository. */
@Suppress("UNUSED_PARAMETER")
fun PreviewCacheBlock(
    store: CacheIndexStore,
    source: PlaylistSource,
    channel: PlaylistChannel,
    preview: ChannelOverride,
    completion: Continuation<*>?,
    kind: Int,
): suspend () -> Unit = {
    val repository = store.cipher as PlaybackStateRepository
    repository.dao.saveChannelBatch(PlaylistUtils.serializeMediaInfo(preview), source.id, channel.id)
}

/** kind 1: hands the state to the callback and records that it was delivered. */
@Suppress("UNUSED_PARAMETER")
fun PreviewCacheBlock(
    delivered: BooleanHolder,
    callback: StateCallback,
    state: PersistedSourceRuntimeState,
    completion: Continuation<*>?,
    kind: Int,
): suspend () -> Unit = {
    callback(state)
    delivered.flag = true
}

/**
 * Caches the channels' previews, two at a time, and handles the results strictly in channel
 * order: each succeeded one goes to channelCallback, and each one advances the progress in state,
 * which is published through stateCallback. A missing result (the import ended) or a refused
 * state stops the run: cancelled is set and the remaining previews are cancelled.
 */
@Suppress("UNUSED_PARAMETER")
fun ChannelPreviewTask(
    channels: List<*>,
    cancelled: BooleanHolder,
    session: RefreshGate,
    channelCallback: ChannelPreviewCallback,
    source: PlaylistSource,
    store: CacheIndexStore,
    state: Cell,
    stateCallback: StateCallback,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Any? = {
    val previewDispatcher = Dispatchers.IO.limitedParallelism(2)
    val workers = channels.map { channel ->
        async(previewDispatcher) {
            // Every channel's probe is started here at once; the dispatcher lets only two run
            // together, so the rest queue until a thread is free.
            cacheChannelPreview(store, source, channel as PlaylistChannel, session)
        }
    }
    var stopped = false
    for (worker in workers) {
        // Results are taken in list order, so a later channel that finished first is counted only
        // after every earlier one.
        val preview = worker.await()
        if (preview == null) {
            stopped = true
            break
        }
        // A successful preview is passed on only while the gate is still enabled, but the counts
        // below include it either way.
        if (preview.succeeded && session.enabled.get()) {
            // A saved preview always carries its media info.
            channelCallback(ChannelRequest(source.id, preview.channel.id, preview.channel.streamUrl, preview.mediaInfo!!))
        }
        // The per-channel log line is written only while the store's dirty flag is set.
        if (store.dirty) {
            ImportLogger.logEvent(
                "import_preview_cache_channel_completed",
                source.id,
                preview.channel,
                LogField("foregroundWaitMs", preview.foregroundWaitMs.toString()),
                LogField("elapsedMs", preview.elapsedMs.toString()),
                LogField("probeReturnedMediaInfo", (preview.mediaInfo != null).toString()),
                LogField("databaseUpdated", preview.succeeded.toString()),
                LogField("probeErrorType", preview.probeErrorType),
            )
        }
        // The Cell carries the running state across iterations, so each step builds on the state
        // published before it.
        val current = state.value as PersistedSourceRuntimeState
        // Example: 3 channels with counting started at 0. The third result makes processed 3,
        // which equals channels.size, so the stage becomes COMPLETE; the first two leave it
        // CACHING_PREVIEWS.
        val processed = current.previewProcessedChannelCount + 1
        // Each result adds one to exactly one of the successful and failed counts, so from a zero
        // start the two always add up to processed.
        val next = current.copy(
            importStage = if (processed == channels.size) ParseState.COMPLETE else ParseState.CACHING_PREVIEWS,
            previewProcessedChannelCount = processed,
            previewSuccessfulChannelCount = current.previewSuccessfulChannelCount + if (preview.succeeded) 1 else 0,
            previewFailedChannelCount = current.previewFailedChannelCount + if (preview.succeeded) 0 else 1,
            previewProgressEpochMs = store.clock(),
        )
        // The Cell is updated before publishing, so a refused publish still leaves the new counts
        // in it.
        state.value = next
        if (!store.publishProgress(session, next, stateCallback)) {
            stopped = true
            break
        }
    }
    if (stopped) {
        // With an empty channel list the loop never runs, so nothing is published and the stage is
        // left as it was.
        cancelled.flag = true
        // Cancelling has no effect on workers that already finished. It stops probes that are
        // still queued or running.
        workers.forEach { it.cancel() }
    }
    null
}
