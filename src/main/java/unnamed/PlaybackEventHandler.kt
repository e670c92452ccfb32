/*
 * Routes one player slot's callbacks to its layout controller, and separately probes a stream's
 * tracks under a timeout. The untyped fields context and listener hold whatever the chosen
 * constructor stored: a PlayerSlot and a PlaybackLayout for the event callbacks, or a prober or
 * Context plus a clock for resolveStreamInfo. Each event callback first checks
 * PlayerSlot.isCurrent and returns if it fails. It then stores the new player data on the slot and
 * passes changes to the controller, with most listener calls gated on the slot's role and state.
 */
package unnamed

import android.content.Context
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class PlaybackEventHandler {
    /**
     * Holds a PlayerSlot, a StreamProber or an application Context, depending on the constructor;
     * each method casts it to the type it needs, so a handler built one way throws
     * ClassCastException in the other path's methods.
     */
    @JvmField val context: Any
    @JvmField val timeoutMs: Long
    /**
     * Holds a PlaybackLayout for the slot callbacks, or a () -> Long clock read by
     * resolveStreamInfo.
     */
    @JvmField val listener: Any

    /**
     * Errors from a slot that fails the isCurrent check are dropped; otherwise the controller
     * handles them together with that slot.
     */
    fun dispatchEvent(error: PlaybackEvent) {
        val slot = context as PlayerSlot
        if (PlayerSlot.isCurrent(slot, timeoutMs)) {
            val controller = listener as PlaybackLayout
            controller.handleError(slot, error)
        }
    }

    fun onFirstFrameRendered() {
        val slot = context as PlayerSlot
        if (!PlayerSlot.isCurrent(slot, timeoutMs)) return
        val controller = listener as PlaybackLayout
        slot.onFrameRendered()
        // Software-decoder recovery counts as succeeded at the first rendered frame, while
        // onPlayerReady reports every other recovery kind.
        if (RecoveryKind.SOFTWARE_DECODER in slot.recoveryStartTimes) {
            controller.recordRecoveryOutcome(slot, null, RecoveryKind.SOFTWARE_DECODER, "SUCCEEDED")
        }
        if (slot === controller.primarySlot) {
            // The controller's playback state is marked only while its serial equals this slot's
            // selection serial, so a slot left from an earlier selection cannot mark a newer one.
            slot.selectionSerial?.let { id ->
                controller.playbackState?.takeIf { it.serial == id }?.let { state ->
                    controller.playbackState = state.markFrameRendered(slot.selectionSerial ?: Long.MIN_VALUE)
                }
            }
        }
        if (controller.matchesPendingSwitch(slot)) {
            PlaybackLayout.reportEvent(controller, "first_frame_rendered", slot.channel, 4)
        }
        // A SELECTED primary slot goes to onSlotReady and the method returns, skipping the poster
        // step below; a PRELOAD slot is paused, and other states fall through.
        when (slot.state) {
            SlotState.SELECTED -> {
                if (controller.primarySlot === slot) {
                    controller.onSlotReady(slot)
                    return
                }
            }

            SlotState.PRELOAD -> PlaybackLayout.pauseIfPreloaded(slot)
            else -> Unit
        }

        // The poster is cleared only for the active slot in ACTIVE state; a preloaded slot
        // rendering a frame leaves it shown.
        if (slot === controller.activeSlot && slot.state == SlotState.ACTIVE) {
            controller.posterController.onFirstFrame()
            controller.clearPoster()
        }
    }

    fun onMediaInfoUpdated(info: PlayerState) {
        val slot = context as PlayerSlot
        if (!PlayerSlot.isCurrent(slot, timeoutMs)) return
        val controller = listener as PlaybackLayout
        // Each part of the new info is compared with what the slot holds and stored, so listeners
        // fire only on a change.
        val videoSize = info.videoSize
        // The resolution listener fires only for a non-null size on the active ACTIVE slot; a size
        // going back to null is still stored.
        if (videoSize != slot.streamDetails) {
            slot.streamDetails = videoSize
            if (videoSize != null && slot === controller.activeSlot && slot.state == SlotState.ACTIVE) {
                controller.videoResolutionListener?.invoke(videoSize.width, videoSize.height)
            }
        }

        val trackFormats = info.streamInfo
        // progress holds the whole track-format set and streamInfo its video format; a set that
        // differs from the stored one is logged once, if it has a video format.
        if (trackFormats != slot.progress) {
            slot.progress = trackFormats
            slot.streamInfo = trackFormats?.video
            if (trackFormats != null) {
                trackFormats.video?.let { format ->
                    val variant = slot.resolved
                    Analytics.logVideoFormat(
                        slot.state.name,
                        slot.channel,
                        slot.decoderMode,
                        variant?.media(),
                        variant?.index,
                        variant?.sources?.size,
                        format
                    )
                }
            }
            // Null formats skip the playback-state update and listeners entirely.
            if (trackFormats != null) {
                if (slot === controller.primarySlot) {
                    slot.selectionSerial?.let { id ->
                        controller.playbackState?.takeIf { it.serial == id }?.let { state ->
                            val hasVideo = trackFormats.video != null
                            val hasAudio = trackFormats.audio != null
                            // The copy records which kinds of track exist; for example, a set with
                            // an audio format and no video format gives hasVideo false and
                            // hasAudio true.
                            controller.playbackState =
                                if ((slot.selectionSerial ?: Long.MIN_VALUE) == state.serial) {
                                    ChannelSwitchProgress.copy(state, hasVideo, hasAudio, 455)
                                } else {
                                    state
                                }
                        }
                    }
                }
                val role = slot.state
                // A SELECTED primary slot goes to onSlotReady, as it also does on first frame and
                // on ready; the active ACTIVE slot instead passes the formats to the track-format
                // listener.
                if (role == SlotState.SELECTED && controller.primarySlot === slot) {
                    controller.onSlotReady(slot)
                } else if (slot === controller.activeSlot && role == SlotState.ACTIVE) {
                    controller.playbackTrackFormatListener?.invoke(trackFormats)
                }
            }
        }

        val audio = info.audio
        if (audio != slot.audioState) {
            slot.audioState = audio
            if (slot === controller.activeSlot && slot.state == SlotState.ACTIVE) {
                controller.notifyAudioState()
            }
        }

        val subtitles = info.subtitles
        if (subtitles != slot.subtitleState) {
            slot.subtitleState = subtitles
            if (slot === controller.activeSlot && slot.state == SlotState.ACTIVE) {
                controller.notifySubtitleState()
            }
        }

        val stats = info.stats
        if (stats != slot.playbackStats) {
            slot.playbackStats = stats
            if (stats != null) {
                // A bitrate of zero or below becomes null; the status then carries no bitrate, and
                // the bandwidth listener is not called.
                val actualBitrate = stats.inputBitrate?.takeIf { it > 0L }
                val status = slot.playbackStatus
                // Builds a new status that copies the ready, buffering, buffered-position,
                // decoder-name and player-state fields from the current one and takes the new
                // bitrate.
                slot.playbackStatus = PlaybackStatus(
                    status.isReady, status.isBuffering, status.bufferedPositionMs, actualBitrate,
                    status.decoderName, status.playerState, 0
                )
                if (slot === controller.activeSlot && slot.state == SlotState.ACTIVE && actualBitrate != null) {
                    controller.bandwidthListener?.invoke(actualBitrate)
                }
            }
        }

        val duration = info.duration
        // knownDuration keeps the longest duration reported for the line; a longer one moves the
        // timeline's end.
        if (duration != null && duration > slot.knownDuration) {
            slot.knownDuration = duration
            if (slot === controller.activeSlot && slot.state == SlotState.ACTIVE) {
                announceTimeline(controller, slot)
            }
        }
    }

    /** Hands the slot's seekable window to both timeline listeners, as a slot rebuild does. */
    private fun announceTimeline(controller: PlaybackLayout, slot: PlayerSlot) {
        // A slot with no timeline yet announces nothing.
        val timeline = slot.timeline() ?: return
        controller.getOnPlaybackTimelineChanged()?.invoke(timeline.timeline)
        controller.getOnActivePlaybackTimelineChanged()?.invoke(timeline)
    }

    fun onStateChanged(
        state: Int,
        playWhenReady: Boolean,
        isPlaying: Boolean,
        position: Long,
        buffered: Long,
    ) {
        val slot = context as PlayerSlot
        if (!PlayerSlot.isCurrent(slot, timeoutMs)) return
        val controller = listener as PlaybackLayout
        slot.playerState = state
        slot.playWhenReady = playWhenReady
        slot.isPlaying = isPlaying
        slot.isLoading = state == 2
        // A negative buffered position is stored as 0, e.g. -1 becomes 0.
        slot.bufferedPosition = buffered.coerceAtLeast(0L)
        // updateStatus runs after every field above is set, so it sees the new values together.
        slot.updateStatus()
        controller.notifyForeground()
        // Only ACTIVE or SELECTED slots run the memory check; when the active and primary media
        // don't fit, the controller releases its preloads.
        if (slot.state == SlotState.ACTIVE || slot.state == SlotState.SELECTED) {
            val activeSlot = controller.activeSlot.getCurrentMedia()
            val primarySlot = controller.primarySlot
            if (!AppUtils.hasEnoughMemory(activeSlot, primarySlot?.getCurrentMedia())) {
                controller.releasePreloads()
            }
        }
        val variant = slot.resolved
        Analytics.logPlayerState(
            slot.state.name,
            slot.channel,
            slot.decoderMode,
            variant?.media(),
            variant?.index,
            variant?.sources?.size,
            state,
            playWhenReady,
            isPlaying,
            position,
            buffered,
        )
        // Idle release is scheduled on every state change, whatever the slot's role.
        controller.scheduleIdleRelease(slot)
    }

    fun onPlayerReady() {
        val slot = context as PlayerSlot
        if (!PlayerSlot.isCurrent(slot, timeoutMs)) return
        val controller = listener as PlaybackLayout
        val variant = slot.resolved
        Analytics.logPlayerReady(
            slot.state.name,
            slot.channel,
            slot.decoderMode,
            variant?.media(),
            variant?.index,
            variant?.sources?.size,
        )
        slot.isReady = true
        // Becoming ready resets the retry count.
        slot.retryCount = 0

        (slot.recoveryStartTimes.keys - RecoveryKind.SOFTWARE_DECODER).toList().forEach { type ->
            controller.recordRecoveryOutcome(slot, null, type, "SUCCEEDED")
        }

        if (slot === controller.primarySlot) {
            slot.selectionSerial?.let { id ->
                controller.playbackState?.takeIf { it.serial == id }?.let { state ->
                    controller.playbackState = state.markPrepared(slot.selectionSerial ?: Long.MIN_VALUE)
                }
            }
        }

        if (controller.matchesPendingSwitch(slot)) {
            PlaybackLayout.reportEvent(controller, "player_ready", slot.channel, 4)
        }

        // A SELECTED slot goes to onSlotReady, a PRELOAD slot is paused, and an ACTIVE slot
        // updates the poster and announces its timeline.
        when (slot.state) {
            SlotState.SELECTED -> controller.onSlotReady(slot)
            SlotState.PRELOAD -> PlaybackLayout.pauseIfPreloaded(slot)
            SlotState.ACTIVE -> {
                controller.posterController.onReady()
                announceTimeline(controller, slot)
                val activeSlot = controller.activeSlot
                // Re-sends the track formats already stored on the active slot, so the listener
                // gets them again once the player is ready.
                val trackFormat = activeSlot.progress
                if (activeSlot.state == SlotState.ACTIVE && trackFormat != null) {
                    controller.playbackTrackFormatListener?.invoke(trackFormat)
                }
            }
            else -> Unit
        }
    }

    /**
     * Opens a probe session and reads its tracks within timeoutMs, turning each failure into a
     * result with its own code and the clock's time.
     */
    suspend fun resolveStreamInfo(request: ProbeRequest): ProbeResult {
        @Suppress("UNCHECKED_CAST")
        val clock = listener as () -> Long
        // The clock is read when the failure is built, so the result carries the failure time.
        fun failure(code: String, detail: String) = fail(request.channelId, code, detail, clock())

        var response: ProbeSession? = null

        return try {
            // A handler built on a context probes through a session on that context.
            response = (context as? StreamProber)?.openSession(request) ?: SwitchDelegate(0, this).createPlayer(request)
            // Only readTracks is bounded by timeoutMs; opening the session is not timed.
            val tracks = withTimeout(timeoutMs) { response!!.readTracks() }
            succeed(tracks, request.channelId, clock())
        } catch (e: TimeoutCancellationException) {
            failure("timeout", "频道媒体信息识别超时。")
        } catch (e: CancellationException) {
            // Any other cancellation propagates, so the caller's coroutine cancellation is not
            // turned into a failure result.
            throw e
        } catch (e: IOException) {
            failure("unreachable", "无法连接频道播放地址。")
        } catch (e: UnsupportedOperationException) {
            failure("unsupported_stream", "暂不支持该频道的媒体格式。")
        } catch (e: Exception) {
            // Any exception not matched above is reported as malformed_stream.
            failure("malformed_stream", "频道媒体数据无法解析。")
        } finally {
            // Release the probe session on every outcome, including cancellation.
            response?.close()
        }
    }

    /**
     * Sets up the probing path with the application context, a 12000 ms timeout and
     * DefaultTimeSource as the clock.
     */
    constructor(context: Context) {
        this.context = context.applicationContext
        timeoutMs = 12000L
        listener = DefaultTimeSource
    }

    /**
     * Sets up the probing path with the given prober, timeout and clock.
     */
    constructor(prober: StreamProber, timeoutMs: Long, clock: () -> Long) {
        context = prober
        this.timeoutMs = timeoutMs
        listener = clock
    }

    /**
     * Sets up the event-callback path, where timeoutMs is the value passed to PlayerSlot.isCurrent
     * together with the slot.
     */
    constructor(timeoutMs: Long, slot: PlayerSlot, controller: PlaybackLayout) {
        context = slot
        this.timeoutMs = timeoutMs
        listener = controller
    }
}
