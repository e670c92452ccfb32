// Stand-in for Kotlin's kotlin.sequences asSequence over an Iterable, as the renamed build calls it.
package unnamed;

import java.util.Iterator;

public final class ListSequence implements ItemSequence {
    public final Iterable items;

    public ListSequence(Iterable items) {
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
