// Stand-in for OkHttp's Protocol; the same renamed enum also names the RTSP transports (UDP, TCP).
package unnamed;

import java.io.IOException;

public enum Protocol {
    UDP("udp"),
    TCP("tcp"),
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic");

    public final String wireName;

    Protocol(String wireName) {
        this.wireName = wireName;
    }

    public static Protocol get(String protocol) throws IOException {
        for (Protocol value : values()) {
            if (value.wireName.equals(protocol) && value != UDP && value != TCP) {
                return value;
            }
        }
        throw new IOException("Unexpected protocol: " + protocol);
    }
}
