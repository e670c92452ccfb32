// Stand-in for Media3's RTSP data channel factories: 17 carries RTP interleaved on the RTSP TCP
// connection, 19 over UDP.
package unnamed;

public final class RtpFactory {
    public final int kind;

    public RtpFactory(int kind) {
        this.kind = kind;
    }

    public boolean isInterleaved() {
        return kind == 17;
    }
}
