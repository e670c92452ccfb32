/*
 * Mutable builder over a LinkedHashMap; only build hands out a map.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds request headers in insertion order; putting a name again replaces the earlier value. */
public final class HeaderMapBuilder {
    private final LinkedHashMap headers = new LinkedHashMap();

    public HeaderMapBuilder put(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HeaderMapBuilder putAll(Map values) {
        headers.putAll(values);
        return this;
    }

    public Map build() {
        // Copies before wrapping, so later puts leave maps already built unchanged, and the
        // returned map rejects writes.
        return Collections.unmodifiableMap(new LinkedHashMap(headers));
    }
}
