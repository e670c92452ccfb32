// Stand-in for Media3's FlagSet, as the renamed build calls it: a set of small ints (event or
// command codes) kept as a SparseBooleanArray.
package unnamed;

import android.util.SparseBooleanArray;

public final class TrackGroupId {
    public final SparseBooleanArray flags;

    public TrackGroupId(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }

    public int size() {
        return flags.size();
    }

    /** The flag at this index, in ascending order. */
    public int get(int index) {
        return flags.keyAt(index);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TrackGroupId)) {
            return false;
        }
        TrackGroupId other = (TrackGroupId) o;
        if (size() != other.size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (get(i) != other.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = size();
        for (int i = 0; i < size(); i++) {
            hash = hash * 31 + get(i);
        }
        return hash;
    }
}
