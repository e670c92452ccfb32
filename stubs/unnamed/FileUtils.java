// Stand-in for NanoHTTPD's static helpers, as the renamed build calls them: its logger and safeClose.
package unnamed;

import java.io.Closeable;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class FileUtils {
    public static final Logger logger = Logger.getLogger("NanoHTTPD");

    private FileUtils() {
    }

    /** Closes a Closeable or AutoCloseable; a failure to close is logged, not thrown. */
    public static void closeQuietly(Object closeable) {
        try {
            // Other objects are skipped here, while NanoHTTPD's safeClose throws
            // IllegalArgumentException for them.
            if (closeable instanceof Closeable) {
                ((Closeable) closeable).close();
            } else if (closeable instanceof AutoCloseable) {
                ((AutoCloseable) closeable).close();
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Could not close", e);
        }
    }
}
