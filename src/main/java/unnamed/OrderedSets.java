/*
 * Static helpers that build insertion-ordered sets: a copy without one element, a copy with one
 * element added, and a set from varargs. Each helper sizes its LinkedHashSet with
 * CollectionSizes.mapCapacity for the expected element count.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class OrderedSets extends StatsReporter {
    /**
     * Copies in iteration order, comparing with ObjectsUtil.equal; {a, b, c} minus b gives {a, c},
     * and an absent element gives a full copy.
     */
    public static LinkedHashSet minusElement(Set set, Object element) {
        set.getClass();
        LinkedHashSet result = new LinkedHashSet<>(CollectionSizes.mapCapacity(set.size()));
        boolean removed = false;
        for (Object next : set) {
            boolean keep = true;
            // only the first element equal to the given one is left out
            if (!removed && ObjectsUtil.equal(next, element)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                result.add(next);
            }
        }
        return result;
    }

    /**
     * Capacity allows one extra element; adding an element already present keeps its first
     * position, since LinkedHashSet keeps insertion order.
     */
    public static LinkedHashSet plusElement(Set set, String element) {
        set.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet<>(CollectionSizes.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    /**
     * No elements give the shared ExcludeFilter.EMPTY and one gives a singleton, so only two or
     * more produce a new LinkedHashSet; duplicates collapse, so (a, b, a) gives {a, b}.
     */
    public static Set setOf(Object... elements) {
        switch (elements.length) {
            case 0:
                return ExcludeFilter.EMPTY;
            case 1:
                return StatsReporter.singleton(elements[0]);
            default:
                LinkedHashSet set = new LinkedHashSet<>(CollectionSizes.mapCapacity(elements.length));
                for (Object element : elements) {
                    set.add(element);
                }
                return set;
        }
    }
}
