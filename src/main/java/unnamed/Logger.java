/*
 * Logging helpers over Android's Log: report writes a warning under a fixed tag with the failure's
 * stack trace, while debug goes through the single shared instance to the given tag.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /** Logs a parse failure with where the text came from and which parser rejected it. */
    public static void report(String url, String kind, String parser, Throwable error) {
        Log.w("XPTV", "event=\"parse_failed\" kind=\"" + kind + "\" parser=\"" + parser + "\" url=\"" + url + "\"", error);
    }

    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
