// Stand-in for Media3 RTSP's MediaDescription attribute patterns under the renamed name: a matches
// an rtpmap attribute value, "<payload type> <encoding>/<clock rate>[/<parameters>]".
package unnamed;

import java.util.regex.Pattern;

public final class ww1 {
    public static final Pattern a = Pattern.compile("(\\d+)\\s+([^/]+)/(\\d+)(?:/(.+))?");

    private ww1() {
    }
}
