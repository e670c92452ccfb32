// The kind of a raw stream address (rtp:// or udp://, multicast or unicast), as the renamed build
// names it.
package unnamed;

public enum RtpType {
    RTP_MULTICAST,
    RTP_UNICAST,
    UDP_MULTICAST,
    UDP_UNICAST,
    INVALID
}
