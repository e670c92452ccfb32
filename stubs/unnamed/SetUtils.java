// Stand-in for Guava's Sets helpers, as the renamed build calls them.
package unnamed;

import java.util.Set;

public final class SetUtils {
    private SetUtils() {
    }

    public static boolean setEquals(Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set o = (Set) other;
        try {
            return set.size() == o.size() && set.containsAll(o);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    /** The sum of the elements' hash codes, as Set.hashCode defines it. */
    public static int hashSetContents(Set set) {
        int hash = 0;
        for (Object item : set) {
            hash += item != null ? item.hashCode() : 0;
        }
        return hash;
    }
}
