// Stand-in for Media3's DefaultHttpDataSource.Factory settings, as the renamed build calls them: redirects, timeouts and default request properties.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConfigBuilder {
    public final int kind;
    public boolean enabled;
    /** Connect timeout in milliseconds. */
    public int maxSize = 8000;
    /** Read timeout in milliseconds. */
    public int maxCount = 8000;
    public final Table files = new Table();

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    /** Media3's HttpDataSource.RequestProperties: a locked map with a cached snapshot. */
    public static final class Table {
        public final Map<String, Object> entries = new HashMap<>();
        public Map<String, String> snapshot;

        /**
         * Built once and kept: unlike Media3, where setting a property drops the cached snapshot,
         * later changes to entries don't show, and the map is modifiable.
         */
        public synchronized Map<String, String> getSnapshot() {
            if (snapshot == null) {
                HashMap<String, String> copy = new HashMap<>();
                for (Map.Entry<String, Object> e : entries.entrySet()) {
                    if (e.getValue() != null) {
                        copy.put(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                snapshot = copy;
            }
            return snapshot;
        }
    }
}
