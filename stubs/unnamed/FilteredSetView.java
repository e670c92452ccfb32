// Stand-in for Guava's Sets.FilteredSet, as the renamed build calls it: a live view of the elements that pass the predicate.
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class FilteredSetView extends AbstractSet<Object> {
    public final Set<?> unfiltered;
    public final ElementPredicate predicate;

    public FilteredSetView(Set<?> unfiltered, ElementPredicate predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public Iterator<Object> iterator() {
        // Copies the passing elements when iteration starts and lets remove reach the backing set,
        // while Guava's iterator filters the live set and rejects remove.
        ArrayList<Object> passing = new ArrayList<>();
        for (Object o : unfiltered) {
            if (predicate.apply(o)) {
                passing.add(o);
            }
        }
        Iterator<Object> it = passing.iterator();
        return new Iterator<Object>() {
            Object last;

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                last = it.next();
                return last;
            }

            @Override
            public void remove() {
                unfiltered.remove(last);
            }
        };
    }

    @Override
    public int size() {
        int n = 0;
        for (Object o : unfiltered) {
            if (predicate.apply(o)) {
                n++;
            }
        }
        return n;
    }

    @Override
    public boolean contains(Object o) {
        return unfiltered.contains(o) && predicate.apply(o);
    }
}
