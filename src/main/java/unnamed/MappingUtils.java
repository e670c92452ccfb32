/*
 * A stateless helper with a single static method.
 */
package unnamed;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault: the size of a collection, or a default for other iterables. */
public final class MappingUtils {
    private MappingUtils() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // A three-element list gives 3 whatever the default; any other iterable gives defaultSize
        // untouched.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
