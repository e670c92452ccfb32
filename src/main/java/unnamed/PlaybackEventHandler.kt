package unnamed

import android.content.Context
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * The three fields are untyped because their meaning depends on the constructor: a slot and its
 * controller, a prober and a clock, or an application context and a time source.
 */
class PlaybackEventHandler {
    val context: Any
    val timeoutMs: Long
    val listener: Any

    fun dispatchEvent(error: PlaybackEvent) {
        val slot = context as PlayerSlot
        // Every event handler drops its event unless PlayerSlot.isCurrent accepts this slot with
        // timeoutMs, so a slot that is no longer current cannot change controller state.
        if (PlayerSlot.isCurrent(slot, timeoutMs)) {
            val controller = listener as PlaybackLayout
            controller.handleError(slot, error)
        }
    }

    fun onFirstFrameRendered() {
        val slot = context as PlayerSlot
        if (!PlayerSlot.isCurrent(slot, timeoutMs)) return
        val controller = listener as PlaybackLayout
        slot.firstFrameRendered = true
        // A software-decoder recovery counts as successful only once a frame is drawn; the other
        // strategies are settled in onPlayerReady.
        if (RecoveryKind.SOFTWARE_DECODER in slot.recoveryStartTimes) {
            controller.recordRecoveryOutcome(slot, null, RecoveryKind.SOFTWARE_DECODER, "SUCCEEDED")
        }
        // The shared playbackState is replaced only when its playbackId equals this slot's.
        if (slot === controller.primarySlot) {
            slot.selectionSerial?.let { id ->
                controller.playbackState?.takeIf { it.serial == id }?.let { state ->
                    controller.playbackState = state.markFrameRendered(slot.selectionSerial ?: Long.MIN_VALUE)
                }
            }
        }
        if (controller.matchesPendingSwitch(slot)) {
            PlaybackLayout.reportEvent(controller, "first_frame_rendered", slot.channel, 4)
        }
        when (slot.state) {
            SlotState.SELECTED -> {
                if (controller.primarySlot === slot) {
                    controller.onSlotReady(slot)
                    // A selected primary slot is handed over here and returns early, so the poster
                    // is not cleared for it below.
                    return
                }
            }

            SlotState.PRELOAD -> PlaybackLayout.pauseIfPreloaded(slot)
            else -> Unit
        }

        if (slot === controller.activeSlot && slot.state == SlotState.ACTIVE) {
            controller.posterController.onFirstFrame()
            controller.clearPoster()
        }
    }

    fun onMediaInfoUpdated(info: MediaInfo) {
        val slot = context as PlayerSlot
        if (!PlayerSlot.isCurrent(slot, timeoutMs)) return
        val controller = listener as PlaybackLayout
        val old = slot.mediaInfo
        val trackGroups = info.trackGroups
        val timeline = info.timeline
        val bitRate = info.bitrate
        val decoderName = info.decoderName
        val trackFormats = info.trackFormats
        // The new info is stored first; each field below is then compared with the previous info,
        // so listeners fire only on a change.
        slot.mediaInfo = info

        val videoSize = info.videoSize
        // A size that changes to null is not reported.
        if (videoSize != old.videoSize && videoSize != null) {
            val w = videoSize.width
            val h = videoSize.height
            if (slot === controller.activeSlot && slot.state == SlotState.ACTIVE) {
                controller.videoResolutionListener?.invoke(w, h)
            }
        }

        if (trackFormats != old.trackFormats) {
            slot.trackFormats = trackFormats
            if (trackFormats != null) {
                trackFormats.video?.let { format ->
                    slot.videoFormat = format
                    val variant = slot.streamVariants
                    VariantMapper.logVideoFormat(
                        slot.state.name,
                        slot.channel,
                        slot.stream,
                        variant?.currentVariant(),
                        variant?.nextVariantIndex,
                        variant?.variants?.size,
                        format
                    )
                }
            }
            // Null formats skip the playback-state update and listeners entirely and only clear
            // videoFormat further down.
            if (trackFormats != null) {
                slot.trackFormats = trackFormats
                if (slot === controller.primarySlot) {
                    slot.selectionSerial?.let { id ->
                        controller.playbackState?.takeIf { it.serial == id }?.let { state ->
                            val hasVideo = trackFormats.video != null
                            val hasAudio = trackFormats.audio != null
                            controller.playbackState =
                                if ((slot.selectionSerial ?: Long.MIN_VALUE) == state.serial) {
                                    PlaybackState2.copy(state, hasVideo, hasAudio, 455)
                                } else {
                                    state
                                }
                        }
                    }
                }
                val role = slot.state
                if (role == SlotState.SELECTED && controller.primarySlot === slot) {
                    controller.onSlotReady(slot)
                } else if (slot === controller.activeSlot && role == SlotState.ACTIVE) {
                    controller.playbackTrackFormatListener?.invoke(trackFormats)
                }
            }
            if (trackFormats == null) {
                slot.videoFormat = null
            }
        }

        if (decoderName != old.decoderName) {
            slot.decoderName = decoderName
            if (decoderName != null) {
                slot.decoderName = decoderName
                if (controller.matchesPendingSwitch(slot)) {
                    PlaybackLayout.reportEvent(controller, "decoder_initialized", slot.channel, 4)
                }
            }
        }

        if (bitRate != old.bitrate) {
            slot.bitrate = bitRate
            if (bitRate != null) {
                // Non-positive bitrates are stored as null and never reach the bandwidth listener,
                // e.g. 0 gives null while 2500000 is passed on.
                val actualBitrate = bitRate.toLong().takeIf { it > 0L }
                slot.bitrate = actualBitrate
                if (slot === controller.activeSlot && slot.state == SlotState.ACTIVE && actualBitrate != null) {
                    actualBitrate?.let { value ->
                        controller.bandwidthListener?.invoke(value)
                    }
                }
            }
        }

        if (timeline != old.timeline) {
            slot.timeline = timeline
            if (slot === controller.activeSlot && slot.state == SlotState.ACTIVE) {
                controller.onTimelineChanged()
            }
        }

        if (trackGroups != old.trackGroups) {
            slot.trackGroups = trackGroups
            if (slot === controller.activeSlot && slot.state == SlotState.ACTIVE) {
                controller.notifyTimeline()
            }
        }
    }

    fun onStateChanged(
        state: Int,
        playWhenReady: Boolean,
        isBuffering: Boolean,
        position: Long,
        buffered: Long,
    ) {
        val slot = context as PlayerSlot
        if (!PlayerSlot.isCurrent(slot, timeoutMs)) return
        val controller = listener as PlaybackLayout
        slot.playerState = state
        slot.playWhenReady = playWhenReady
        slot.isLoading = isBuffering
        // Negative buffered positions are stored as zero, e.g. -1 becomes 0; the log below still
        // gets the raw value.
        slot.bufferedPosition = buffered.coerceAtLeast(0L)
        slot.updateStatus()
        controller.notifyForeground()
        // Only active or selected slots trigger the memory check that may release preloaded slots.
        if (slot.state == SlotState.ACTIVE || slot.state == SlotState.SELECTED) {
            val activeSlot = controller.activeSlot.getCurrentMedia()
            val primarySlot = controller.primarySlot
            if (!AppUtils.hasEnoughMemory(activeSlot, primarySlot?.getCurrentMedia())) {
                controller.releasePreloads()
            }
        }
        val variant = slot.streamVariants
        VariantMapper.logPlayerState(
            slot.state.name,
            slot.channel,
            slot.stream,
            variant?.currentVariant(),
            variant?.nextVariantIndex,
            variant?.variants?.size,
            state,
            playWhenReady,
            isBuffering,
            position,
            buffered,
        )
        controller.scheduleIdleRelease(slot)
    }

    fun onPlayerReady() {
        val slot = context as PlayerSlot
        if (!PlayerSlot.isCurrent(slot, timeoutMs)) return
        val controller = listener as PlaybackLayout
        val variant = slot.streamVariants
        VariantMapper.logPlayerReady(
            slot.state.name,
            slot.channel,
            slot.stream,
            variant?.currentVariant(),
            variant?.nextVariantIndex,
            variant?.variants?.size,
        )
        slot.isReady = true
        // Becoming ready resets the retry count and, below, returns variant selection to index 0
        // with primary audio.
        slot.retryCount = 0

        (slot.recoveryStartTimes.keys - RecoveryKind.SOFTWARE_DECODER).toList().forEach { type ->
            controller.recordRecoveryOutcome(slot, null, type, "SUCCEEDED")
        }

        slot.streamVariants = slot.streamVariants?.copy(nextVariantIndex = 0, usePrimaryAudio = true)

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

        when (slot.state) {
            SlotState.SELECTED -> controller.onSlotReady(slot)
            SlotState.PRELOAD -> PlaybackLayout.pauseIfPreloaded(slot)
            SlotState.ACTIVE -> {
                controller.posterController.onReady()
                controller.startPlaybackUpdates()
                val activeSlot = controller.activeSlot
                val trackFormat = activeSlot.trackFormats
                if (activeSlot.state == SlotState.ACTIVE && trackFormat != null) {
                    controller.playbackTrackFormatListener?.invoke(trackFormat)
                }
            }
            else -> Unit
        }
    }

    suspend fun resolveStreamInfo(request: ProbeRequest): ProbeResult {
        @Suppress("UNCHECKED_CAST")
        val clock = listener as () -> Long
        fun failure(code: String, detail: String) = fail(request.channelId, code, detail, clock())

        var response: ProbeSession? = null

        return try {
            response = (context as StreamProber).openSession(request)
            // The timeout covers only reading tracks; opening the session is not bounded by it.
            val tracks = withTimeout(timeoutMs) { response!!.readTracks() }
            succeed(tracks, request.channelId, clock())
        } catch (e: TimeoutCancellationException) {
            failure("timeout", "频道媒体信息识别超时。")
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            failure("unreachable", "无法连接频道播放地址。")
        } catch (e: UnsupportedOperationException) {
            failure("unsupported_stream", "暂不支持该频道的媒体格式。")
        } catch (e: Exception) {
            // This catch-all must stay after the specific types, or their codes would never be
            // produced.
            failure("malformed_stream", "频道媒体数据无法解析。")
        } finally {
            // Release the probe session on every outcome, including cancellation.
            response?.close()
        }
    }

    constructor(context: Context) {
        // The application context is kept so the handler does not hold on to a shorter-lived
        // context.
        this.context = context.applicationContext
        // Default media-probe timeout of 12000 ms, that is 12 seconds.
        timeoutMs = 12000L
        listener = DefaultTimeSource
    }

    constructor(prober: StreamProber, timeoutMs: Long, clock: () -> Long) {
        context = prober
        this.timeoutMs = timeoutMs
        listener = clock
    }

    constructor(timeoutMs: Long, slot: PlayerSlot, controller: PlaybackLayout) {
        context = slot
        this.timeoutMs = timeoutMs
        listener = controller
    }
}
