// Stand-in for Kotlin's kotlin.collections.BlankMap, as the renamed build calls it.
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * Lacks readResolve, so deserializing makes a new instance, unlike Kotlin's empty map object,
 * which resolves back to its single instance.
 */
public final class BlankMap extends AbstractMap implements Serializable {
    public static final BlankMap INSTANCE = new BlankMap();

    private BlankMap() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
