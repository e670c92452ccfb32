// Second names under which ContextWrapper2 calls classes already here: the stand-ins for Media3's
// ExtractorOutput, ExtractorInput, PositionHolder, DefaultExtractorInput and ParsableByteArray, the
// served TimestampAdjuster, VideoRendererEventListener, DecoderCounters,
// TsPayloadReader.TrackIdGenerator and EventMessage, LiveData's lock and pending value, the app's
// video size, the channel media summary, and the ref and gate of the preview frame task
// (FrameExtractTask).
package unnamed

import androidx.media3.extractor.metadata.emsg.EventMessage

typealias TimeAdjuster = androidx.media3.common.util.TimestampAdjuster
typealias ExtractorSink = ExtractorOutput
typealias PeekableInput = ExtractorInput
typealias SeekPosition = PositionHolder
typealias BufferedInput = ExtractorInputImpl
typealias FrameSize = VideoSizeValue
typealias VideoEventListener = androidx.media3.exoplayer.video.VideoRendererEventListener
typealias DecoderStats = androidx.media3.exoplayer.DecoderCounters
typealias TrackIdSource = androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator
typealias EventMessageData = EventMessage
typealias TrackInfo = MediaSummary
typealias ValueRef = Cell
typealias CaptureOptions = RefreshGate

/** A 33-bit MPEG timestamp (90 kHz) as microseconds on the adjusted timeline. */
fun androidx.media3.common.util.TimestampAdjuster.adjust(pts: Long): Long = adjustTsTimestamp(pts)

/** Reads data from its start, up to limit. */
fun ParsableByteArray.wrap(limit: Int, data: ByteArray) = reset(limit, data)

/** Makes room for limit bytes, keeping none of the old ones. */
fun ParsableByteArray.resetCapacity(limit: Int) = reserve(limit)

val EventMessage.scheme: String get() = schemeIdUri
val EventMessage.duration: Long get() = durationMs
val EventMessage.payload: ByteArray get() = messageData

val MediaSummary.hdrFormat: String? get() = hdr

val LiveValue.dataLock: Any get() = lock
var LiveValue.pendingData: Any?
    get() = pending
    set(value) {
        pending = value
    }
