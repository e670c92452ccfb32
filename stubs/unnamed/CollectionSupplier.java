// Stand-in for Guava's ArrayListSupplier and Kotlin's Ref.IntRef, which the renamed build folded into
// one class: value is the expected number of values per key, or a plain counter.
package unnamed;

import java.util.ArrayList;

public final class CollectionSupplier implements Supplier {
    public int value;

    public CollectionSupplier(int value) {
        this.value = value;
    }

    /** A new list sized for value elements. */
    @Override
    public Object get() {
        return new ArrayList(Math.max(value, 0));
    }
}
