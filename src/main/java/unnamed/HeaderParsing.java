/*
 * Static parser only; parse returns either a LinkedHashMap of the headers or a ResultFailure, both
 * typed as Serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;

/** A source's custom request headers, typed one per line as "Name=value" or "Name: value". */
public final class HeaderParsing {
    private HeaderParsing() {
    }

    /**
     * The headers in the order typed (a repeated name keeps the last value), or a ResultFailure
     * naming the first line that has no name or no separator. Blank lines are skipped.
     */
    public static Serializable parse(String raw) {
        LinkedHashMap headers = new LinkedHashMap();
        if (raw == null) {
            return headers;
        }
        String[] lines = raw.split("\r\n|\r|\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.isEmpty()) {
                continue;
            }
            int equals = line.indexOf('=');
            int colon = line.indexOf(':');
            // The earlier of '=' and ':' separates name from value; for "X-Token: a=b" the colon
            // comes first, giving name X-Token and value a=b.
            int separator = equals < 0 ? colon : colon < 0 ? equals : Math.min(equals, colon);
            // A separator at index 0, or a missing one (-1), leaves the name empty, so both "=x"
            // and "Accept" fail.
            String name = separator > 0 ? line.substring(0, separator).trim() : "";
            if (name.isEmpty()) {
                // The line number is 1-based and also counts the blank lines that were skipped.
                return new ResultFailure(new IllegalArgumentException("Invalid header on line " + (i + 1) + ": " + line));
            }
            headers.put(name, line.substring(separator + 1).trim());
        }
        return headers;
    }
}
