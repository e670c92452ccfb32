/*
 * Opens one request's MediaItem with Media3's MetadataRetriever and bridges the returned
 * ListenableFuture into a suspending call. The future is kept in pending so close can cancel it
 * from outside, and cancelling the coroutine cancels it too. succeed turns the retrieved track
 * groups into a READY ProbeResult and fail builds a FAILED one. Both file the given key as the
 * result's sourceRevision, and DefaultTimeSource supplies the timestamps.
 */
package unnamed

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.MetadataRetriever
import androidx.media3.exoplayer.source.TrackGroupArray
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Reads the track formats of one line through Media3's metadata retriever. */
class ProbeSession(private val context: Context, @JvmField val request: ProbeRequest) {
    /**
     * Only the latest retrieval is kept; calling readTracks again replaces it, so close cancels
     * only that one.
     */
    private var pending: ListenableFuture<TrackGroupArray>? = null

    /** Suspends until the retriever has the tracks; cancelling the caller cancels the retrieval. */
    suspend fun readTracks(): TrackGroupArray {
        val future = MetadataRetriever.retrieveMetadata(context, request.mediaItem())
        pending = future
        return suspendCancellableCoroutine { cont ->
            future.addListener({
                try {
                    // The listener runs only after completion, so get returns or throws at once
                    // instead of blocking.
                    cont.resume(future.get())
                } catch (e: ExecutionException) {
                    // Unwraps the retriever's own error so callers see its real cause rather than
                    // the ExecutionException wrapper.
                    cont.resumeWithException(e.cause ?: e)
                } catch (e: Exception) {
                    // Covers a cancelled future, such as after close, whose get throws
                    // CancellationException.
                    cont.resumeWithException(e)
                }
            }, MoreExecutors.directExecutor())
            // Cancelling the waiting coroutine cancels the retrieval, with interruption allowed.
            cont.invokeOnCancellation { future.cancel(true) }
        }
    }

    fun close() {
        pending?.cancel(true)
        pending = null
    }
}

/** The wall clock, in epoch milliseconds, that stamps probe results. */
object DefaultTimeSource : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}

/** A failed probe, filed under key with its failure code and message. */
fun fail(key: String, code: String, detail: String, nowMs: Long): ProbeResult =
    ProbeResult(ScanStatus.FAILED, key, null, null, null, null, null, null, nowMs, code, detail)

/** A finished probe: the first video and first audio track decide kind, size, codecs and range. */
fun succeed(tracks: TrackGroupArray, key: String, nowMs: Long): ProbeResult {
    var video: Format? = null
    var audio: Format? = null
    // Walks every group and every format in it, keeping the first video and first audio format met
    // in that order.
    for (i in 0 until tracks.length) {
        val group = tracks[i]
        for (j in 0 until group.length) {
            val format = group.getFormat(j)
            val type = MimeTypes.getTrackType(format.sampleMimeType)
            if (type == C.TRACK_TYPE_VIDEO && video == null) video = format
            if (type == C.TRACK_TYPE_AUDIO && audio == null) audio = format
        }
    }
    // Video wins: a stream with both kinds is VIDEO and audio alone is AUDIO_ONLY. With no
    // recognised track the kind stays null, yet the result is still READY.
    val kind = when {
        video != null -> MediaKind.VIDEO
        audio != null -> MediaKind.AUDIO_ONLY
        else -> null
    }
    // Non-positive sizes, such as Media3's NO_VALUE of -1, become null, and codecs text is
    // preferred over the MIME type. The range is read only from the video format.
    return ProbeResult(
        ScanStatus.READY, key, kind,
        video?.width?.takeIf { it > 0 }, video?.height?.takeIf { it > 0 },
        video?.let { it.codecs ?: it.sampleMimeType }, audio?.let { it.codecs ?: it.sampleMimeType },
        video?.let { dynamicRangeOf(it) }, nowMs, null, null
    )
}

private fun dynamicRangeOf(format: Format): DynamicRange {
    // Checked before the transfer, so a Dolby Vision MIME type wins even when color info says PQ
    // or HLG.
    if (format.sampleMimeType == MimeTypes.VIDEO_DOLBY_VISION) return DynamicRange.DOLBY_VISION
    // No color info, or any other transfer, gives SDR, which hdrLabel later turns into no label.
    return when (format.colorInfo?.colorTransfer) {
        C.COLOR_TRANSFER_ST2084 -> DynamicRange.HDR10
        C.COLOR_TRANSFER_HLG -> DynamicRange.HLG
        else -> DynamicRange.SDR
    }
}
