// Stand-in for Media3's RtspMediaSource.Factory under its binary name, with the short-named fields
// the renamed build sets and reads.
package androidx.media3.exoplayer.rtsp;

import javax.net.SocketFactory;

public final class RtspMediaSource$Factory {
    /** The socket factory of the RTSP connection. */
    public SocketFactory a = SocketFactory.getDefault();
    /** Whether RTP is forced onto the RTSP TCP connection. */
    public boolean b;

    public RtspMediaSource$Factory() {
    }
}
