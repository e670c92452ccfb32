// Stand-in for Guava's SingletonImmutableSet, as the renamed build calls it.
package unnamed;

import java.util.Iterator;

public final class SingletonSet extends ImmutableSet {
    public final Object element;

    public SingletonSet(Object element) {
        // A null element is kept here, unlike Guava, which throws NullPointerException on it.
        this.element = element;
    }

    @Override
    public boolean contains(Object o) {
        return element.equals(o);
    }

    @Override
    public Iterator iterator() {
        return asList().iterator();
    }

    @Override
    public ImmutableList createAsList() {
        return ImmutableList.fromArray(1, new Object[] {element});
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }

    @Override
    public String toString() {
        return "[" + element + "]";
    }
}
