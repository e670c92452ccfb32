// Stand-in for Kotlin's kotlin.collections.builders.MapBuilder (buildMap), as the renamed build calls it: filled by
// put and then frozen; build returns the same map.
package unnamed;

import java.util.LinkedHashMap;

public final class MapBuilder extends LinkedHashMap {
    private boolean frozen;

    @Override
    public Object put(Object key, Object value) {
        if (frozen) {
            throw new UnsupportedOperationException();
        }
        return super.put(key, value);
    }

    /**
     * Only put honours frozen; Kotlin's MapBuilder rejects any change after build.
     */
    public MapBuilder build() {
        frozen = true;
        return this;
    }
}
