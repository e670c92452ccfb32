// Stand-in for WorkManager's Logger, under a third name the renamed build gives it.
package unnamed;

import android.util.Log;

public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();

    /** The lowest android.util.Log priority that is written; WorkManager's default is INFO. */
    public int loggingLevel = Log.INFO;

    public static Logger2 get() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        return WorkLogger.tagWithPrefix(tag);
    }

    public void debug(String tag, String message) {
        if (loggingLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
