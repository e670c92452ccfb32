/*
 * Lookup sets for the recoveries in PlaybackLayout.handleError. The error sets hold boxed Integer
 * codes, so contains matches only Integer values, and the stream set holds StreamType constants.
 * All three sets are filled once, when the class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Which playback errors (Media3 error codes) and lines each recovery of PlaybackLayout.handleError applies to. */
public final class RecoveryRules {
    /** Decoder init, query and decoding failures, and formats beyond or outside the decoder's support. */
    public static final Set softwareDecoderErrors = new HashSet(Arrays.asList(4001, 4002, 4003, 4004, 4005));
    /** Unspecified, connection-failed and timed-out input/output, and a timeout. */
    public static final Set networkErrors = new HashSet(Arrays.asList(2000, 2001, 2002, 1003));
    /** Live line kinds that can simply be opened again. */
    public static final Set reopenableStreamTypes = new HashSet(Arrays.asList(StreamType.PROGRESSIVE, StreamType.HLS,
            StreamType.DASH, StreamType.RTSP, StreamType.RTP, StreamType.UDP));

    /**
     * No instances; only the static sets are used.
     */
    private RecoveryRules() {
    }
}
