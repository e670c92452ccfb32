// Stand-in for Coil's MemoryCache.Key, as the renamed build calls it: a memory cache key and its extras, equal by value.
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class MemoryCacheKey {
    public final String key;
    public final Map<String, String> extras;

    public MemoryCacheKey(String key, Map<String, String> extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemoryCacheKey)) {
            return false;
        }
        MemoryCacheKey that = (MemoryCacheKey) other;
        return Objects.equals(key, that.key) && Objects.equals(extras, that.extras);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, extras);
    }
}
