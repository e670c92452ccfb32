/*
 * Pairs a track group with a range-checked list of format indices; equality and hash use both.
 */
package unnamed;

import java.util.Collections;

public final class IndexedTrackSelection {
    public final MediaTrackGroup trackGroup;
    public final ImmutableArrayList tracks;

    static {
        BundleKeys.keyOf(0);
        BundleKeys.keyOf(1);
    }

    /**
     * Every index must lie in [0, trackGroup.formatCount): with formatCount = 3, {0, 2} is accepted
     * and {3} throws. An empty list is accepted.
     */
    public IndexedTrackSelection(MediaTrackGroup trackGroup, ImmutableCollection tracks) {
        if (!tracks.isEmpty()) {
            // Checking only the smallest and largest index bounds all of them: for {2, 0, 1}, min
            // 0 and max 2 are tested against formatCount.
            int minVal = ((Integer) Collections.min(tracks)).intValue();
            if (minVal < 0 || ((Integer) Collections.max(tracks)).intValue() >= trackGroup.formatCount) {
                throw new IndexOutOfBoundsException();
            }
        }
        this.trackGroup = trackGroup;
        this.tracks = ImmutableArrayList.copyOf(tracks);
    }

    public IndexedTrackSelection(MediaTrackGroup trackGroup, int index) {
        // Wraps the single index in a list, so it passes through the same range check.
        this(trackGroup, ImmutableArrayList.of(Integer.valueOf(index)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && IndexedTrackSelection.class == obj.getClass()) {
            IndexedTrackSelection other = (IndexedTrackSelection) obj;
            return this.trackGroup.equals(other.trackGroup) && this.tracks.equals(other.tracks);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal selections hash alike.
        return this.tracks.hashCode() * 31 + this.trackGroup.hashCode();
    }
}
