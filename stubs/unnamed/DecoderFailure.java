// Stand-in for Media3's MediaCodecDecoderException, as the renamed build calls it.
package unnamed;

import android.media.MediaCodecInfo;

public class DecoderFailure extends Exception {
    public final MediaCodecInfo codecInfo;
    public final String diagnosticInfo;
    public final int errorCode;

    /**
     * This stub takes diagnosticInfo and errorCode as given; Media3 derives both from a
     * CodecException cause.
     */
    public DecoderFailure(Throwable cause, MediaCodecInfo codecInfo, String diagnosticInfo, int errorCode) {
        super("Decoder failed: " + (codecInfo == null ? null : codecInfo.getName()), cause);
        this.codecInfo = codecInfo;
        this.diagnosticInfo = diagnosticInfo;
        this.errorCode = errorCode;
    }
}
