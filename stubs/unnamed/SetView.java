// Stand-in for Guava's Sets.SetView, as the renamed build calls it: an unmodifiable live view of a set.
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

/**
 * addAll and retainAll fall through to AbstractSet here; Guava's SetView throws on them on every
 * call.
 */
public abstract class SetView extends AbstractSet<Object> {
    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
