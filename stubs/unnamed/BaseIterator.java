// Stand-in for Guava's UnmodifiableIterator, as the renamed build calls it.
package unnamed;

import java.util.Iterator;

public abstract class BaseIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
