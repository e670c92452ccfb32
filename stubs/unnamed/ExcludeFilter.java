// Stand-in for Kotlin's kotlin.collections.EmptySet, as the renamed build calls it.
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * There is no readResolve, so deserializing gives a new instance rather than INSTANCE, unlike
 * Kotlin's EmptySet.
 */
public class ExcludeFilter extends AbstractSet implements Serializable {
    public static final ExcludeFilter INSTANCE = new ExcludeFilter();
    public static final ExcludeFilter EMPTY = INSTANCE;

    protected ExcludeFilter() {
    }

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
