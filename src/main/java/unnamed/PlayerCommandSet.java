/*
 * Wraps a TrackGroupId so it can serve as a value key that is equal and hashes exactly as the
 * wrapped id does.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class PlayerCommandSet {
    public final TrackGroupId track;

    static {
        new SparseBooleanArray();
        Assertions3.checkState(!false);
        BundleKeys.toKey(0);
    }

    public PlayerCommandSet(TrackGroupId trackGroupId) {
        this.track = trackGroupId;
    }

    /**
     * Equality and hashing delegate to track, so keys wrapping equal TrackGroupIds match. track
     * must be non-null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerCommandSet)) {
            return false;
        }
        // A null track would throw NullPointerException here and in hashCode.
        return this.track.equals(((PlayerCommandSet) obj).track);
    }

    @Override
    public final int hashCode() {
        return this.track.hashCode();
    }
}
