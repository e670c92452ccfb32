// Stand-in for OkHttp's StreamResetException: an HTTP/2 stream reset by the peer with errorCode.
package unnamed;

import java.io.IOException;

public final class StreamResetError extends IOException {
    public final int errorCode;

    public StreamResetError(int errorCode) {
        // The message shows the code as a number; OkHttp's StreamResetException prints its
        // ErrorCode name.
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
