/*
 * Wraps a Map of entries, with equality and hash taken from the map. Iteration returns Pair2 pairs
 * built from a snapshot of the entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class Parameters implements Iterable {
    /**
     * Stored by reference, so later changes to the caller's map show through equals, hashCode and
     * toString.
     */
    public final Map entries;

    /**
     * Shared instance backed by EmptyMap.INSTANCE.
     */
    public static final Parameters EMPTY = new Parameters(EmptyMap.INSTANCE);

    public Parameters(Map map) {
        this.entries = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Parameters) {
            Map otherEntries = ((Parameters) obj).entries;
            if (ObjectUtil.areEqual(this.entries, otherEntries)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the map's hash, so Parameters that are equal have equal hashes.
        return entries.hashCode();
    }

    /**
     * Copies the entries into a list sized to the map first, so the returned iterator does not see
     * later map changes. An entry with a null value becomes Pair2(key, null).
     */
    @Override
    public final Iterator iterator() {
        Map map = this.entries;
        ArrayList arrayList = new ArrayList(map.size());

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            if (entry.getValue() == null) {
                arrayList.add(new Pair2(key, null));
                continue;
            }
            Assertions2.unexpected();
            return null;
        }
        return arrayList.iterator();
    }

    @Override
    public final String toString() {
        return "Parameters(entries=" + this.entries + ")";
    }
}
