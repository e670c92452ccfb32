/*
 * Classifies a stream URL using only string checks on its trimmed, lowercased text, with no
 * network access.
 */
package unnamed;

import java.util.Locale;

/**
 * Picks the container type of a stream from its URL alone: the scheme first (rtsp/rtsps, rtmp,
 * rtp, udp, mms/mmsh), then the extension of the path (.m3u8/.m3u for HLS, .mpd for DASH);
 * everything else, such as .ts, .mp4 or an extensionless HTTP address, is played as progressive.
 */
public final class StreamTypeResolver {
    private StreamTypeResolver() {
    }

    public static ContainerType detect(String url) {
        // A null URL becomes the empty string, which has no scheme and no extension and so comes
        // out PROGRESSIVE.
        String value = url == null ? "" : url.trim();
        String lower = value.toLowerCase(Locale.ROOT);
        int colon = lower.indexOf("://");
        // colon > 0 demands a non-empty scheme, so "://x.mpd" is judged by its path. The scheme
        // list also accepts rtspt and rtmps.
        String scheme = colon > 0 ? lower.substring(0, colon) : "";
        switch (scheme) {
            case "rtsp":
            case "rtsps":
            case "rtspt":
                return ContainerType.RTSP;
            case "rtmp":
            case "rtmps":
                return ContainerType.RTMP;
            case "rtp":
                return ContainerType.RTP;
            case "udp":
                return ContainerType.UDP;
            case "mms":
            case "mmsh":
                return ContainerType.MMS;
            default:
                break;
        }
        // Without "://" the whole text is the path, so "/sdcard/a.mpd" is DASH. With "://" the
        // host stays in the path, which does not affect an ending check.
        String path = colon > 0 ? lower.substring(colon + 3) : lower;
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        path = path.substring(0, end);
        if (path.endsWith(".m3u8") || path.endsWith(".m3u")) {
            return ContainerType.HLS;
        }
        if (path.endsWith(".mpd")) {
            return ContainerType.DASH;
        }
        return ContainerType.PROGRESSIVE;
    }
}
