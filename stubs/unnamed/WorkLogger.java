// Stand-in for WorkManager's Logger, as the renamed build calls it.
package unnamed;

import android.util.Log;

public class WorkLogger {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String TAG_PREFIX = "WM-";

    /** The lowest android.util.Log priority that is written; WorkManager's default is INFO. */
    public int level = Log.INFO;

    public static WorkLogger getInstance() {
        return Logger3.instance();
    }

    /** Prefixes the tag with WM- and cuts the result to the 23 characters a log tag may have. */
    public static String tagWithPrefix(String tag) {
        String prefixed = TAG_PREFIX + tag;
        return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }

    public static String tagFor(String tag) {
        return tagWithPrefix(tag);
    }

    public void debug(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void info(String tag, String message) {
        if (level <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public void warning(String tag, String message, Throwable error) {
        if (level <= Log.WARN) {
            Log.w(tag, message, error);
        }
    }

    public void error(String tag, String message, Throwable error) {
        if (level <= Log.ERROR) {
            Log.e(tag, message, error);
        }
    }
}
