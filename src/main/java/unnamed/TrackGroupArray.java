/*
 * Immutable list of TrackGroup objects, with a shared empty instance and equality by list
 * contents.
 */
package unnamed;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY;
    public final ImmutableList groups;

    static {
        Object listConstant = ImmutableList.EMPTY_LIST_ITERATOR;
        EMPTY = new TrackGroupArray(EmptyList.INSTANCE);
        BundleKeys.keyOf(0);
    }

    public TrackGroupArray(EmptyList emptyList) {
        this.groups = ImmutableList.copyOf(emptyList);
    }

    /**
     * Returns true when some group has at least one true supported flag and its format id equals
     * trackId. The id test runs inside the flag loop, so a group with no flags never matches.
     */
    public final boolean isSupported(int trackId) {
        int groupIndex = 0;
        while (true) {
            ImmutableList immutableList = this.groups;
            if (groupIndex >= immutableList.size()) {
                return false;
            }
            TrackGroup trackGroup = (TrackGroup) immutableList.get(groupIndex);
            for (boolean supported : trackGroup.trackSupported) {
                if (supported && trackGroup.format.id == trackId) {
                    return true;
                }
            }
            groupIndex++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class check rather than instanceof. Two arrays are equal when their group
        // lists are equal, and hashCode follows the same list.
        if (obj == null || TrackGroupArray.class != obj.getClass()) {
            return false;
        }
        return this.groups.equals(((TrackGroupArray) obj).groups);
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }
}
