/*
 * An immutable id-and-name pair with value equality, so track lists can be compared entry by
 * entry.
 */
package unnamed;

/** One entry of libVLC's audio or subtitle track list: its id (-1 is VLC's "disable") and name. */
public final class TrackEntry {
    public final int trackId;
    public final String trackName;

    public TrackEntry(int trackId, String trackName) {
        this.trackId = trackId;
        this.trackName = trackName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackEntry && ((TrackEntry) o).trackId == trackId
                && java.util.Objects.equals(((TrackEntry) o).trackName, trackName);
    }

    @Override
    public int hashCode() {
        // Example: trackId -1 with a null name gives -1 * 31 + 0 = -31.
        return trackId * 31 + java.util.Objects.hashCode(trackName);
    }
}
