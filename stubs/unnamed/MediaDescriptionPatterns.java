// Stand-in for Media3 RTSP's MediaDescription attribute patterns: RTPMAP matches an rtpmap
// attribute value, "<payload type> <encoding>/<clock rate>[/<parameters>]".
package unnamed;

import java.util.regex.Pattern;

public final class MediaDescriptionPatterns {
    public static final Pattern RTPMAP = Pattern.compile("(\\d+)\\s+([^/]+)/(\\d+)(?:/(.+))?");

    private MediaDescriptionPatterns() {
    }
}
