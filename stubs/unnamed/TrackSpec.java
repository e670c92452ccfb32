// Stand-in for Media3 RTSP's RtspMediaTrack, as the renamed build calls it: one track of an RTSP
// session, with the RTP payload format that carries it.
package unnamed;

public final class TrackSpec {
    public final PayloadFormat format;

    public TrackSpec(PayloadFormat format) {
        this.format = format;
    }
}
