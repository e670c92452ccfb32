/*
 * Turns a player timeline snapshot into the state the UI draws. buildTimeline chooses between
 * catch-up and live. catchupTimeline copies the snapshot and attaches the programme. timelineAt
 * handles a missing snapshot or an overridden position. liveTimeline offers a return to live only
 * from the gap between position and live edge. catching wraps any Throwable, errors included, in a
 * failed result.
 */
package unnamed

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Builds the playback timeline that the UI shows from the player's timeline snapshot: live or
 * catch-up, the seekable range, the live edge, and whether a return to live is offered. Also holds
 * kotlin's runCatching, which the renamed build merged under this name.
 */
object VariantMapper {
    /** Closer than this to the live edge counts as live, as in PlaylistUtils.resolveCatchupState. */
    private const val LIVE_EDGE_TOLERANCE_MS = 30000L

    /**
     * Fourteen digits of local time, then a space and a numeric offset such as +0000.
     */
    private val XMLTV_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z")

    /** runCatching: the block's value, or a FailedResult holding what it threw. */
    @JvmStatic
    inline fun <T> catching(block: () -> T): Results<T> =
        try {
            Results(block())
        } catch (e: Throwable) {
            // Because it catches Throwable, even coroutine cancellation and Errors end up inside
            // the result.
            Results(FailedResult(e))
        }

    /**
     * A chosen programme that has started plays from catch-up when the variant has a catch-up
     * source; anything else is the live timeline.
     */
    @JvmStatic
    fun buildTimeline(
        snapshot: PlaybackTimelineSnapshot,
        variant: PlaylistVariant,
        programme: GuideProgramme?,
        now: ZonedDateTime,
    ): PlaybackTimelineState {
        // All three conditions must hold. A programme starting exactly now counts as started,
        // because isAfter is false for equal times. A future programme, or a variant without a
        // catch-up source, falls back to live.
        if (programme != null && variant.catchupSource != null && !programme.startAt.isAfter(now)) {
            return catchupTimeline(snapshot, programme.toEntry())
        }
        return liveTimeline(snapshot, snapshot.currentPositionMs)
    }

    /** The snapshot's timeline in catch-up mode; a way back to live is always offered. */
    @JvmStatic
    fun catchupTimeline(snapshot: PlaybackTimelineSnapshot, programme: ProgrammeEntry?): PlaybackTimelineState =
        PlaybackTimelineState(
            PlaybackMode.CATCHUP,
            programme,
            snapshot.currentPositionMs,
            snapshot.seekableStartPositionMs,
            snapshot.seekableEndPositionMs,
            snapshot.liveEdgePositionMs,
            snapshot.isSeekable,
            true,
        )

    /** The live timeline with the player at positionMs (the snapshot's position when null). */
    @JvmStatic
    fun timelineAt(snapshot: PlaybackTimelineSnapshot?, positionMs: Long?): PlaybackTimelineState {
        if (snapshot == null) {
            // With no snapshot there is nothing to seek: the range and live edge are null, the
            // stream is not seekable, there is no return to live, and the position is 0 when none
            // is given.
            return PlaybackTimelineState(PlaybackMode.LIVE, null, positionMs ?: 0L, null, null, null, false, false)
        }
        return liveTimeline(snapshot, positionMs ?: snapshot.currentPositionMs)
    }

    /** Return to live is offered only on a seekable stream whose position lags the live edge. */
    private fun liveTimeline(snapshot: PlaybackTimelineSnapshot, positionMs: Long): PlaybackTimelineState {
        // Copied to a local so the null check below smart-casts it for the subtraction.
        val liveEdge = snapshot.liveEdgePositionMs
        // Example: with the live edge at 100000, position 65000 gives a gap of 35000, which
        // exceeds 30000, so the timeline is behind live. Position 75000 gives 25000, and a gap of
        // exactly 30000 still counts as live.
        val behindLive = snapshot.isSeekable && liveEdge != null && liveEdge - positionMs > LIVE_EDGE_TOLERANCE_MS
        return PlaybackTimelineState(
            PlaybackMode.LIVE,
            null,
            positionMs,
            snapshot.seekableStartPositionMs,
            snapshot.seekableEndPositionMs,
            liveEdge,
            snapshot.isSeekable,
            behindLive,
        )
    }

    /** The guide entry as the timeline keeps it: XMLTV times, as Bits.buildProgrammeRows reads them. */
    private fun GuideProgramme.toEntry(): ProgrammeEntry =
        ProgrammeEntry(null, startAt.format(XMLTV_TIME), stopAt.format(XMLTV_TIME), title)
}
