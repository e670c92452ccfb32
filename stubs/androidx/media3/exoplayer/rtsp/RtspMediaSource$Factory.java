// Stand-in for Media3's RtspMediaSource.Factory under its binary name, with the fields the player
// sets and reads.
package androidx.media3.exoplayer.rtsp;

import javax.net.SocketFactory;

public final class RtspMediaSource$Factory {
    /** The socket factory of the RTSP connection. */
    public SocketFactory socketFactory = SocketFactory.getDefault();
    /** Whether RTP is forced onto the RTSP TCP connection. */
    public boolean forceUseRtpTcp;

    public RtspMediaSource$Factory() {
    }
}
