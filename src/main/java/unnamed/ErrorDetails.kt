/*
 * Builds the parts of a playback error report. It gives a stream description, the decoder's kind
 * from its name prefix, a multi-line detail text, and the ErrorDetails event itself. ErrorDetails
 * passes its values by position into PlaybackEvent and derives its category from the player error
 * type. Its code and detail repeat the error code name and the cause details.
 */
package unnamed

fun toStreamInfo(format: Format2): StreamInfo = StreamInfo(format)

/** Software decoders are the ones Android ships in its own codec packages. */
fun resolveCodecName(decoderName: String?): DecoderKind = when {
    // A missing decoder name is UNKNOWN rather than a guess.
    decoderName == null -> DecoderKind.UNKNOWN
    // Prefixes match case-sensitively. Example: "c2.android.avc.decoder" is SOFTWARE, and any
    // other non-null name is HARDWARE.
    decoderName.startsWith("OMX.google.") || decoderName.startsWith("c2.android.") || decoderName.startsWith("OMX.ffmpeg.") || decoderName.startsWith("c2.ffmpeg.") -> DecoderKind.SOFTWARE
    else -> DecoderKind.HARDWARE
}

/** One line per cause in the chain, the decoder and the stream first. */
fun buildDetails(errorType: Int, cause: Throwable?, decoder: DecoderDetails?, stream: StreamInfo?): String? {
    val lines = ArrayList<String>()
    if (decoder != null) lines.add("decoder=" + decoder.name + " (" + decoder.codecName + ")")
    if (stream != null) lines.add("stream=" + stream)
    // The chain is walked outward from the given cause until a cause is null, one line for each.
    var c = cause
    while (c != null) {
        lines.add(c.javaClass.name + ": " + c.message)
        c = c.cause
    }
    // Example: with error type 3, no decoder or stream, and a single IOException("x") as the
    // cause, the text is "type=3", a newline, then "java.io.IOException: x". With nothing to list,
    // the result is null.
    return if (lines.isEmpty()) null else "type=" + errorType + "\n" + lines.joinToString("\n")
}

enum class DecoderKind { SOFTWARE, HARDWARE, UNKNOWN }

/**
 * Every field can be null. buildDetails reads only the name and the codec name, and prints null
 * for either one when it is missing.
 */
class DecoderDetails(
    @JvmField val name: String?,
    @JvmField val codecName: String?,
    @JvmField val diagnosticInfo: String?,
    @JvmField val errorCode: String?
)

/**
 * What a playback error report carries; category, code and detail are the names the report reads.
 * It is the PlaybackEvent that the slot's error handler takes.
 */
class ErrorDetails(
    @JvmField val errorType: Int,
    @JvmField val errorCodeName: String?,
    @JvmField val message: String?,
    @JvmField val decoderName: String? = null,
    @JvmField val decoderCodecName: String? = null,
    @JvmField val decoderReuseResult: String? = null,
    @JvmField val decoderDiagnostics: String? = null,
    @JvmField val causeClassName: String? = null,
    @JvmField val causeMessage: String? = null,
    @JvmField val rendererName: String? = null,
    @JvmField val rendererIndex: Int? = null,
    @JvmField val rendererFormatSupport: Int? = null,
    @JvmField val drmErrorCode: Int? = null,
    @JvmField val drmIsRecoverable: Boolean? = null,
    @JvmField val drmStream: StreamInfo? = null,
    @JvmField val causeDetails: String? = null,
    errorCodeValue: Int? = null
) : PlaybackEvent(
    errorCodeValue, errorCodeName, message, causeMessage, causeClassName, causeDetails, causeClassName, causeMessage,
    rendererName, rendererIndex, rendererFormatSupport, null, drmIsRecoverable, null
) {
    /**
     * Any error type other than the three listed becomes UNEXPECTED.
     */
    @JvmField
    val category: String = when (errorType) {
        PlayerException.TYPE_SOURCE -> "SOURCE"
        PlayerException.TYPE_RENDERER -> "RENDERER"
        PlayerException.TYPE_REMOTE -> "REMOTE"
        else -> "UNEXPECTED"
    }

    /**
     * code and detail copy errorCodeName and causeDetails under the names the report reads.
     */
    @JvmField
    val code: String? = errorCodeName

    @JvmField
    val detail: String? = causeDetails
}
