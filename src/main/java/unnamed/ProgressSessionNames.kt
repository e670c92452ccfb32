/*
 * Extension properties and aliases that give progress-session fields and catch-up decisions the
 * names CatalogCache uses. Each property reads, and for a var also writes, one underlying field,
 * so the two names never hold separate values and a write through either name shows through both.
 * Each decision value returns the shared INSTANCE of its resolution, so callers can compare
 * decisions by identity.
 */
package unnamed

// The names CatalogCache gives the progress session's fields and the catch-up decisions, which the
// Java classes (ProgressSession, ProgressInstanceRoute, PlaybackWindow, PlaylistUtils'
// resolutions) write under other names. PlayerSession and EntryResetTask use the Java names for
// the same fields: restoreAttempted is isEvaluated, loadedRecord the catch-up state,
// waitForFreshSnapshotAfterVersion the stale marker.

/** The load a session was created for: the playback identity and the selection request. */
typealias LoadRecord = ProgressInstanceRoute

val ProgressInstanceRoute.options: Options get() = expectedPlaybackIdentity

val ProgressInstanceRoute.timestamp: Long? get() = selectionRequestId

val ProgressSession.generation: Long get() = token

val ProgressSession.timestamp: Long? get() = selectionRequestId

val ProgressSession.options: PlayerOptions get() = expectedPlaybackIdentity

var ProgressSession.isLoaded: Boolean
    get() = timelineReady
    set(value) { timelineReady = value }

var ProgressSession.isEvaluated: Boolean
    get() = restoreAttempted
    set(value) { restoreAttempted = value }

/** The seek request issued to restore the saved position, until it is answered. */
var ProgressSession.pendingDelay: Long?
    get() = restoreSeekRequestId
    set(value) { restoreSeekRequestId = value }

/**
 * This is persistenceBlocked under another name, so it tells whether writes are blocked, not
 * whether a refresh was asked for.
 */
var ProgressSession.refreshRequested: Boolean
    get() = persistenceBlocked
    set(value) { persistenceBlocked = value }

/**
 * The stale marker is a snapshot version to wait past, or null when the session is not waiting.
 */
var ProgressSession.staleLoadCount: Long?
    get() = waitForFreshSnapshotAfterVersion
    set(value) { waitForFreshSnapshotAfterVersion = value }

var ProgressSession.loadCount: Long
    get() = snapshotVersion
    set(value) { snapshotVersion = value }

/** The saved position window loaded for this session, if any. */
var ProgressSession.catchupState: CatchupInfo?
    get() = loadedRecord as CatchupInfo?
    set(value) { loadedRecord = value }

var ProgressSession.lastCheckAt: Long?
    get() = lastRegularWriteElapsedMs
    set(value) { lastRegularWriteElapsedMs = value }

var ProgressSession.checkInFlight: Boolean
    get() = writeInFlight
    set(value) { writeInFlight = value }

/** A forced write that waits for the running one. */
var ProgressSession.queuedCheck: CatchupState?
    get() = pendingForcedProgress as CatchupState?
    set(value) { pendingForcedProgress = value }

val PlaybackWindow.start: Long get() = positionMs

val PlaybackWindow.end: Long get() = endMs

val PlaybackWindow.offset: Long? get() = positionEpochMs

/** Restore by seeking to the saved position. */
typealias OutcomeDelayed = SeekResolution

val SeekResolution.delay: Long get() = positionMs

/** No usable timeline yet: the session is looked at again with the next snapshot. */
val OutcomeNone: CatchupResolution get() = NoTimelineResolution.INSTANCE

/** The stream cannot seek, so progress is neither restored nor written. */
val OutcomeRetry: CatchupResolution get() = NotSeekableResolution.INSTANCE

/** Nothing saved to restore. */
val OutcomeIdle: CatchupResolution get() = NoCatchupResolution.INSTANCE

/** The saved position is at the live edge: playback stays live and the saved entry is dropped. */
val OutcomeFetch: CatchupResolution get() = AtLiveEdgeResolution.INSTANCE

/** The saved progress that a session's load read for its target (null when nothing is saved). */
typealias SourceHint = PlaybackProgressRecord?

/** A suspend block that runs its second argument (SuspendTask's plain case). */
typealias CatalogStepTask<T> = SuspendTask<T>
