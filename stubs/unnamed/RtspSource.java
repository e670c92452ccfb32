// Stand-in for Media3's RtspMediaSource as the app builds it. The media3-exoplayer-rtsp module is
// not served to this build, so the player reports the stream as unsupported on this path.
package unnamed;

import javax.net.SocketFactory;

public final class RtspSource extends UnsupportedSource {
    public final RtpFactory rtpFactory;
    public final SocketFactory socketFactory;

    public RtspSource(MediaEntry entry, RtpFactory rtpFactory, SocketFactory socketFactory) {
        super(entry, "media3-exoplayer-rtsp");
        this.rtpFactory = rtpFactory;
        this.socketFactory = socketFactory;
    }
}
