// Stand-in for kotlin.collections' collectionSizeOrDefault, as the renamed build calls it.
package unnamed;

import java.util.Collection;

public final class eq {
    private eq() {
    }

    public static int i0(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
