// Stand-in for Media3 RTSP's RtspUdpUnsupportedTransportException: the server refused RTP over UDP,
// so the session may be retried over TCP.
package unnamed;

public final class RetryableException extends NetworkException {
    public RetryableException(String message) {
        super(message);
    }
}
