// Stand-in for Kotlin's kotlin.collections.EmptyList, whose several renamed copies extend this one.
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Kotlin's EmptyList deserializes back to its single instance through readResolve; these classes
 * have none, so a deserialized copy is a new object.
 */
public abstract class EmptyListBase extends AbstractList implements RandomAccess, Serializable {
    @Override
    public final Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final String toString() {
        return "[]";
    }
}
