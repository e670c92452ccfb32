/*
 * Takes one group out of a TrackGroupArray at construction and keeps it together with a track
 * index and id.
 */
package unnamed;

public final class TrackReference {
    public final TrackGroup format;
    public final int trackIndex;
    public final String trackId;

    public TrackReference(TrackGroupArray trackGroupArray, int groupIndex, int trackIndex, String trackId) {
        this.format = (TrackGroup) trackGroupArray.groups.get(groupIndex);
        this.trackIndex = trackIndex;
        this.trackId = trackId;
    }
}
