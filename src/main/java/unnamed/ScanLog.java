/*
 * Builds one key="value" log line per scan event and writes it at info or warning level under TAG.
 */
package unnamed;

import android.util.Log;

/**
 * The capability scan's log: one line per event, written as event="name" followed by each field
 * that has a value as key="value", in the app's log format.
 */
public final class ScanLog {
    public static final String TAG = "XPTVCapabilityScan";

    private ScanLog() {
    }

    public static void info(String event, LogField... fields) {
        Log.i(TAG, line(event, fields));
    }

    public static void warn(String event, LogField... fields) {
        Log.w(TAG, line(event, fields));
    }

    public static String line(String event, LogField... fields) {
        // The event name is written as is; only field values pass through escape.
        StringBuilder line = new StringBuilder("event=\"").append(event).append('"');
        for (LogField field : fields) {
            if (field.value != null) {
                line.append(' ').append(field.key).append("=\"").append(escape(String.valueOf(field.value))).append('"');
            }
        }
        return line.toString();
    }

    /** Values are cut to 256 characters; backslashes, quotes and line breaks are escaped. */
    private static String escape(String value) {
        // The cut comes before escaping, so the escaped text can run past 256 characters.
        String cut = value.length() > 256 ? value.substring(0, 256) : value;
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again; a"b becomes a\"b.
        return cut.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }
}
