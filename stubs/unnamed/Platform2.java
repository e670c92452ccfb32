// Stand-in for OkHttp's Platform as the connection pool sees it: the current platform and its leak log.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Platform2 {
    public static Platform2 current;

    static {
        // Loading PlatformBase picks the platform and stores it in current.
        Object picked = PlatformBase.INSTANCE;
    }

    public void logCloseableLeak(Object stackTrace, String message) {
        Logger logger = Logger.getLogger("okhttp3.OkHttpClient");
        // OkHttp adds the FINE-level hint only without a trace; this stub adds it only with one.
        if (stackTrace instanceof Throwable) {
            logger.log(Level.WARNING, message + " To see where this was allocated, set the OkHttpClient logger level to FINE", (Throwable) stackTrace);
        } else {
            logger.log(Level.WARNING, message);
        }
    }
}
