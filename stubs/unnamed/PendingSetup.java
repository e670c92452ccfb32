// Stand-in for Media3 RTSP's RtpLoadInfo as the RTSP client reads it when it sets up the next track:
// the track's loadable (track), whose media track (description) names the URI to SET UP, and the
// transport that the track's RTP channel asks the server for.
package unnamed;

import android.net.Uri;

public final class PendingSetup {
    /** Media3's RtpDataLoadable, as far as the client reads it. */
    public static final class Loadable {
        public final Description description;

        public Loadable(Description description) {
            this.description = description;
        }
    }

    /** Media3's RtspMediaTrack, as far as the client reads it. */
    public static final class Description {
        public final Uri uri;

        public Description(Uri uri) {
            this.uri = uri;
        }
    }

    public final Loadable track;
    /** Null until the track's RTP channel is open. */
    public String transport;

    public PendingSetup(Loadable track) {
        this.track = track;
    }
}
