/*
 * Sorts decoders into software, hardware or unknown by the prefix of their codec name.
 */
package unnamed;

/** Tells a software decoder from a hardware one by its codec name. */
public final class DecoderKinds {
    private DecoderKinds() {
    }

    /** Android's own codec packages and FFmpeg are software; any other named decoder is hardware. */
    public static DecoderType forName(String decoderName) {
        // A null name is UNKNOWN. The prefix test is case-sensitive, so "OMX.google.x" is SOFTWARE
        // and "c2.vendor.avc.decoder" is HARDWARE.
        if (decoderName == null) {
            return DecoderType.UNKNOWN;
        }
        if (decoderName.startsWith("OMX.google.") || decoderName.startsWith("c2.android.")
                || decoderName.startsWith("OMX.ffmpeg.") || decoderName.startsWith("c2.ffmpeg.")) {
            return DecoderType.SOFTWARE;
        }
        return DecoderType.HARDWARE;
    }
}
