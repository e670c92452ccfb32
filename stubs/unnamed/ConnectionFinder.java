// Stand-in for OkHttp's ExchangeFinder, as the exchange reports failures to it.
package unnamed;

import java.io.IOException;

public final class ConnectionFinder {
    public int refusedStreamCount;
    public int connectionShutdownCount;
    public int otherFailureCount;

    /** Counts the failure by kind, so the finder knows whether retrying another route can help. */
    public synchronized void trackFailure(IOException e) {
        if (e instanceof StreamResetError && ((StreamResetError) e).errorCode == 7) {
            refusedStreamCount++;
        } else if (e instanceof ConnectionShutdownError) {
            connectionShutdownCount++;
        } else {
            otherFailureCount++;
        }
    }
}
