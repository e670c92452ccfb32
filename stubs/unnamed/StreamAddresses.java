// Parses raw stream addresses (rtp://, udp://) into RtpUrl.
package unnamed;

import java.util.Locale;

public final class StreamAddresses {
    private StreamAddresses() {
    }

    /**
     * rtp://host:port or udp://host:port, optionally with '@' before the host and a path or query
     * after the port. A host in 224.0.0.0/4 (or an IPv6 ff00::/8 address) is multicast. Anything
     * else, or a missing or bad port, gives type INVALID and port 0.
     */
    public static RtpUrl parseAddress(String url) {
        String value = url == null ? "" : url.trim();
        String lower = value.toLowerCase(Locale.ROOT);
        boolean rtp = lower.startsWith("rtp://");
        boolean udp = lower.startsWith("udp://");
        if (!rtp && !udp) {
            return new RtpUrl(value, null, 0, RtpType.INVALID);
        }
        String rest = value.substring(6);
        int cut = rest.length();
        for (char c : new char[] {'/', '?', '#'}) {
            int at = rest.indexOf(c);
            if (at >= 0 && at < cut) {
                cut = at;
            }
        }
        rest = rest.substring(0, cut);
        if (rest.startsWith("@")) {
            rest = rest.substring(1);
        }
        String host;
        String portText;
        if (rest.startsWith("[")) {
            int close = rest.indexOf(']');
            if (close < 0) {
                return new RtpUrl(value, null, 0, RtpType.INVALID);
            }
            host = rest.substring(1, close);
            portText = close + 1 < rest.length() && rest.charAt(close + 1) == ':' ? rest.substring(close + 2) : "";
        } else {
            int colon = rest.lastIndexOf(':');
            host = colon >= 0 ? rest.substring(0, colon) : rest;
            portText = colon >= 0 ? rest.substring(colon + 1) : "";
        }
        int port;
        try {
            port = Integer.parseInt(portText);
        } catch (NumberFormatException e) {
            port = 0;
        }
        if (host.isEmpty() || port <= 0 || port > 65535) {
            return new RtpUrl(value, host.isEmpty() ? null : host, 0, RtpType.INVALID);
        }
        boolean multicast = isMulticast(host);
        RtpType type = rtp ? (multicast ? RtpType.RTP_MULTICAST : RtpType.RTP_UNICAST)
                : (multicast ? RtpType.UDP_MULTICAST : RtpType.UDP_UNICAST);
        return new RtpUrl(value, host, port, type);
    }

    public static boolean isMulticast(String host) {
        if (host.contains(":")) {
            return host.toLowerCase(Locale.ROOT).startsWith("ff");
        }
        int dot = host.indexOf('.');
        if (dot <= 0) {
            return false;
        }
        try {
            int first = Integer.parseInt(host.substring(0, dot));
            return first >= 224 && first <= 239;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
