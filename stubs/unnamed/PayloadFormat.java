// Stand-in for Media3 RTSP's RtpPayloadFormat: the RTP clock rate, payload type and the format of the
// track it carries, with the fmtp parameters.
package unnamed;

import java.util.Map;

public final class PayloadFormat {
    public final int rtpPayloadType;
    public final int clockRate;
    public final Format2 format;
    public final Map fmtpParameters;
    public final String mediaEncoding;

    public PayloadFormat(Format2 format, int rtpPayloadType, int clockRate, Map fmtpParameters, String mediaEncoding) {
        this.rtpPayloadType = rtpPayloadType;
        this.clockRate = clockRate;
        this.format = format;
        this.fmtpParameters = fmtpParameters;
        this.mediaEncoding = mediaEncoding;
    }
}
