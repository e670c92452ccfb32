// Stand-in for Kotlin's kotlin.collections.AbstractList, as the renamed build calls it: a read-only
// list whose size comes from getSize.
package unnamed;

import java.util.AbstractList;

public abstract class BaseList extends AbstractList {
    public BaseList(int unused) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
