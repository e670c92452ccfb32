// A parsed rtp:// or udp:// address: host, port and kind. A leading '@' (rtp://@239.1.1.1:5000)
// marks the host as a group to listen on, as VLC writes it.
package unnamed;

public final class RtpUrl {
    public final String url;
    public final String host;
    public final int port;
    public final RtpType type;

    public RtpUrl(String url, String host, int port, RtpType type) {
        this.url = url;
        this.host = host;
        this.port = port;
        this.type = type;
    }

    @Override
    public String toString() {
        return "RtpUrl(" + type + ", " + host + ":" + port + ")";
    }
}
