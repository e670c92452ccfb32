/*
 * Extracts a resolution label from free text with one regular expression, offered both as a static
 * method and as an ActionCallback for callers passing untyped values.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Label functions of the media-info line. */
public final class LabelFunctions {
    /**
     * A resolution tag written in a channel's name, group or URL: "1080p" or "1080i" gives "1080P",
     * "4k" gives "4K". The tag must stand apart from other letters and digits; null when there is none.
     */
    public static final ActionCallback RESOLUTION_TAG = new ActionCallback() {
        @Override
        public Object invoke(Object value) {
            // Values that are not strings, null included, give null.
            return value instanceof String ? resolutionTag((String) value) : null;
        }
    };

    private static final Pattern RESOLUTION = Pattern.compile(
            "(?<![A-Za-z0-9])(?:(\\d{3,4})[pPiI]|([48])[kK])(?![A-Za-z0-9])");

    private LabelFunctions() {
    }

    public static String resolutionTag(String text) {
        Matcher m = RESOLUTION.matcher(text);
        if (!m.find()) {
            return null;
        }
        // Group 1 holds a p or i height, group 2 the digit of a K tag; the first match wins, so
        // "720p 1080p" gives "720P".
        return m.group(1) != null ? m.group(1) + "P" : m.group(2).toUpperCase(Locale.ROOT) + "K";
    }
}
