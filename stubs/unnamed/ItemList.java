// Stand-in for kotlin.collections.ArrayDeque, as the renamed build calls it.
package unnamed;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class ItemList extends ArrayList {
    public int getSize() {
        return size();
    }

    public void addLast(Object element) {
        add(element);
    }

    public void addFirst(Object element) {
        // Shifts every element up one place, where Kotlin's ArrayDeque adds at the front in
        // amortized constant time.
        add(0, element);
    }

    public Object removeFirst() {
        if (isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return remove(0);
    }

    public Object removeLast() {
        if (isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return remove(size() - 1);
    }
}
