/*
 * Keeps one current and one pending session, starts their loads, and decides after each completed
 * load whether to refresh, wait or run a throttled check. createEntry builds sessions,
 * replaceEntry installs one as current and passes it to startLoad, which attaches a load handle
 * and queues a sync task. markLoaded records results, and processEntry, tryFinish and
 * scheduleRetry turn a loaded snapshot into follow-up tasks. Every task goes through launch, which
 * chains each new job to the previous one. The session, load-record and job fields are shared, and
 * lock guards their swaps in clear, startLoad, launch and replaceEntry.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CatalogCache(
    val scope: PlaybackStateRepository,
    val fetchDispatcher: CoroutineScope,
    val storeDispatcher: CoroutineScope,
    val clock: StateActionTask,
    val timeSource: TimeProvider,
    val readStore: EntryStore,
    val writeStore: WriteStore,
    val fallbackStore: WriteStore,
    val retryPolicy: RetryPolicy,
    val cacheStore: EntryStore,
) {
    /** Increases with every created entry. */
    var version: Long = 0L
    /**
     * Only this session is acted on by processEntry and scheduleRetry; they ignore any other
     * entry.
     */
    var current: ProgressSession? = null
    /**
     * Read here only by findEntry and resolveSource; replaceEntry releases it and sets it to null.
     */
    var pending: ProgressSession? = null
    var currentLoad: LoadRecord? = null
    /**
     * While this is non-null, updateCurrent does not try to finish the current entry; replaceEntry
     * resets it to null.
     */
    var lastLoad: LoadRecord? = null
    /** Last queued task; each new task receives it so tasks run in order. */
    var loadJob: Job? = null
    /**
     * Once true, launch drops every new task.
     */
    var closed: Boolean = false
    val lock = Any()

    /**
     * Rethrows cancellation so that coroutine cancellation still propagates instead of becoming a
     * failure value.
     */
    @JvmName("fetchResult")
    suspend fun fetchResult(action: suspend () -> Any?): Result<Any?> =
        try { Result.success(action()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { Result.failure(e) }

    fun currentValue(): PlaybackTimelineSnapshot? = synchronized(lock) { current?.cachedSnapshot }

    /**
     * currentLoad is checked first, so when both records match, the result is FreshResolution with
     * current. This method does not take the lock.
     */
    fun resolveSource(options: Options, timestamp: Long): SourceResolution = when {
        currentLoad?.let { it.options == options && it.timestamp == timestamp } == true ->
            FreshResolution(current)
        lastLoad?.let { it.options == options && it.timestamp == timestamp } == true ->
            PendingResolution(pending)
        else -> MissingResolution
    }

    fun clear() {
        // tryFinish gets no new snapshot, so it falls back to the cached one and may launch a
        // final check before the handle is released.
        synchronized(lock) {
            tryFinish(current, null)
            releaseEntry(current)
            current = null
            currentLoad = null
        }
    }

    fun createEntry(
        channel: PlaylistChannel,
        timeRange: ProgramTimeRange,
        timestamp: Long?,
        ownerChannel: PlaylistChannel,
    ): ProgressSession? {
        // The version is bumped even when null is returned below, so versions can skip numbers.
        version += 1L
        val target = CharUtils.buildIconCacheKey(channel, timeRange) ?: return null
        return ProgressSession(
            version,
            target,
            timestamp,
            CharUtils.toChannelEntity(ownerChannel),
            false,
            null,
            0L,
            0,
        )
    }

    /**
     * Acts only on the current, loaded, COMPLETE entry that has a snapshot. Once evaluated, only a
     * retryNow call with no delay, refresh request or stale marker leads to an unforced
     * scheduleRetry.
     */
    fun processEntry(entry: ProgressSession, retryNow: Boolean) {
        if (entry !== current || !entry.isLoaded || entry.loadState != LoadState.COMPLETE) return
        val snapshot = entry.cachedSnapshot ?: return
        if (entry.isEvaluated) {
            if (!retryNow || entry.pendingDelay != null || entry.refreshRequested || entry.staleLoadCount != null) return
            scheduleRetry(entry, snapshot, false)
            return
        }
        when (val outcome = PlaylistUtils.resolveCatchupState(entry.catchupState, snapshot)) {
            // Leaves the entry unevaluated, so the next call resolves it again.
            OutcomeNone -> return
            // The refresh flag is set without launching anything, and it blocks later retries
            // through tryFinish.
            OutcomeRetry -> {
                entry.isEvaluated = true
                entry.refreshRequested = true
            }
            OutcomeIdle -> {
                entry.isEvaluated = true
                entry.catchupState = null
                if (retryNow) {
                    if (entry.pendingDelay == null && !entry.refreshRequested && entry.staleLoadCount == null) {
                        scheduleRetry(entry, snapshot, false)
                    }
                } else {
                    // For example, loadCount 3 gives staleLoadCount 3; the next markLoaded makes
                    // it 4, which is greater than 3, so the marker is cleared.
                    entry.staleLoadCount = entry.loadCount
                }
            }
            OutcomeFetch -> {
                // Both blockers are set before the forced refresh is queued, so no periodic check
                // starts while it runs.
                entry.isEvaluated = true
                entry.refreshRequested = true
                entry.staleLoadCount = entry.loadCount
                val generation = entry.generation
                val key = entry.target.key
                val options = entry.options
                val timestamp = entry.timestamp
                launch(
                    RefreshSuspend(
                        this,
                        key,
                        generation,
                        options,
                        timestamp,
                        true,
                    ),
                )
            }
            is OutcomeDelayed -> {
                entry.isEvaluated = true
                // A non-null pendingDelay blocks every later retry path.
                entry.pendingDelay = fallbackStore.read(outcome.delay)
            }
        }
    }

    fun startLoad(entry: ProgressSession) {
        val generation = entry.generation
        val target = entry.target
        val options = entry.options
        val timestamp = entry.timestamp
        synchronized(lock) {
            // Identity is copied outside the lock and rechecked inside it. If the entry has been
            // replaced, no load starts.
            if (findEntry(generation, target.key, options, timestamp) !== entry) return
            // The handle gets its own monitor, used by releaseEntry, and is attached before the
            // launch so that a release can find it.
            val handle = ContentTypeSniffingSource().also { it.owner = Any() }.also { entry.loadHandle = it }
            launch(PlaylistSyncCoroutine(handle, this, target, generation, options, timestamp))
        }
    }

    fun launch(task: suspend () -> Any?) {
        synchronized(lock) {
            if (closed) return
            val previous = loadJob
            // The previous job is handed to the new task, and the new job becomes loadJob, so
            // tasks form a chain.
            fetchDispatcher.launch(block = CreateSourceCall(previous, task)).also { loadJob = it }.start()
        }
    }

    fun findEntry(
        generation: Long,
        key: ChannelPlaybackProgressKey?,
        options: Options,
        timestamp: Long?,
    ): ProgressSession? = (current?.takeIf {
        // current is preferred over pending. All four fields must match, so a session from an
        // older generation yields null.
        it.generation == generation && it.target.key == key && it.options == options && it.timestamp == timestamp
    } ?: pending?.takeIf {
        it.generation == generation && it.target.key == key && it.options == options && it.timestamp == timestamp
    })

    fun updateCurrent(snapshot: PlaybackTimelineSnapshot) {
        synchronized(lock) {
            if (lastLoad == null) tryFinish(current, snapshot)
        }
    }

    fun tryFinish(entry: ProgressSession?, latest: PlaybackTimelineSnapshot?): Boolean {
        entry ?: return false
        val snapshot = latest ?: entry.cachedSnapshot ?: return false
        // Returns true only when every gate passes and scheduleRetry launched or queued a check. A
        // given latest snapshot wins over the cached one.
        return entry.isLoaded &&
            entry.loadState == LoadState.COMPLETE &&
            entry.isEvaluated &&
            entry.pendingDelay == null &&
            !entry.refreshRequested &&
            entry.staleLoadCount == null &&
            scheduleRetry(entry, snapshot, true)
    }

    /** Unforced checks run at most once every 10 seconds per entry. */
    fun scheduleRetry(
        entry: ProgressSession,
        snapshot: PlaybackTimelineSnapshot,
        force: Boolean,
    ): Boolean {
        if (entry !== current) return false
        // Without a time window, no check is built.
        val window = PlaylistUtils.computeTimeWindow(snapshot) ?: return false
        val check = CatchupState(
            entry.target.key,
            window.start,
            window.end,
            (clock.runAction() as Number).toLong(),
            window.offset,
        )
        // If the fresh check already calls for a fetch, an unforced refresh is launched instead of
        // a periodic check.
        if (PlaylistUtils.resolveCatchupState(check, snapshot) == OutcomeFetch) {
            entry.refreshRequested = true
            val generation = entry.generation
            val key = entry.target.key
            val options = entry.options
            val timestamp = entry.timestamp
            launch(
                RefreshSuspend(
                    this,
                    key,
                    generation,
                    options,
                    timestamp,
                    false,
                ),
            )
            return true
        }
        val now = timeSource.now().toLong()
        val lastCheck = entry.lastCheckAt
        // For example, with lastCheckAt 5000, an unforced call at 14000 sees 9000 and returns
        // false; at 15000 it runs.
        if (force || lastCheck == null || now - lastCheck >= 10000L) {
            if (!entry.checkInFlight) {
                entry.lastCheckAt = now
                entry.checkInFlight = true
                launch(SettingsSyncJob(check, this, entry))
                return true
            }
            // While a check is in flight, a forced call stores its check in queuedCheck instead of
            // launching a second one.
            if (force) {
                entry.lastCheckAt = now
                entry.queuedCheck = check
                return true
            }
        }
        return false
    }

    fun replaceEntry(
        channel: PlaylistChannel,
        timeRange: ProgramTimeRange,
        snapshot: PlaybackTimelineSnapshot,
        ownerChannel: PlaylistChannel,
    ) {
        // The outgoing current entry may be finished with the new snapshot before it is released.
        updateCurrent(snapshot)
        val entry = synchronized(lock) {
            releaseEntry(current)
            releaseEntry(pending)
            pending = null
            lastLoad = null
            currentLoad = LoadRecord(
                CharUtils.toChannelEntity(ownerChannel),
                null,
                null,
            )
            createEntry(
                channel,
                timeRange,
                null,
                ownerChannel,
            ).also { current = it }
        }
        entry?.let(::startLoad)
    }

    /** Stores the snapshot and clears the stale marker once a later load has finished. */
    fun markLoaded(entry: ProgressSession, snapshot: PlaybackTimelineSnapshot) {
        // Runs without the lock.
        entry.cachedSnapshot = snapshot
        entry.isLoaded = true
        entry.loadCount++
        val staleAt = entry.staleLoadCount
        if (staleAt != null) {
            val longValue = staleAt.toLong()
            if (entry.loadCount > longValue) entry.staleLoadCount = null
        }
    }

    /** Marks the entry's handle as released and cancels the job it holds. */
    fun releaseEntry(entry: ProgressSession?) {
        (entry?.loadHandle ?: return).apply {
            // The flag and the job swap happen under the handle's monitor, so the job is taken
            // only once; it is cancelled outside the monitor.
            synchronized(owner) {
                checkingContentType = true
                (savedStateRegistry as Job?).also { savedStateRegistry = null }
            }?.cancel()
            // Detaching makes a second release a no-op.
            entry.loadHandle = null
        }
    }
}
