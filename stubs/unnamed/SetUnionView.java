// Stand-in for Guava's Sets.union view, as the renamed build calls it: set1's elements, then set2's not in set1.
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUnionView extends SetView {
    public final Set<?> set1;
    public final Set<?> set2;

    public SetUnionView(Set<?> set1, Set<?> set2) {
        this.set1 = set1;
        this.set2 = set2;
    }

    /**
     * Iteration walks a copy made at call time, unlike Guava's union, whose iterator reads set1
     * and set2 live.
     */
    private Set<Object> snapshot() {
        LinkedHashSet<Object> all = new LinkedHashSet<>(set1);
        all.addAll(set2);
        return all;
    }

    @Override
    public Iterator<Object> iterator() {
        return java.util.Collections.unmodifiableSet(snapshot()).iterator();
    }

    @Override
    public int size() {
        int n = set1.size();
        for (Object o : set2) {
            if (!set1.contains(o)) {
                n++;
            }
        }
        return n;
    }

    @Override
    public boolean contains(Object o) {
        return set1.contains(o) || set2.contains(o);
    }
}
