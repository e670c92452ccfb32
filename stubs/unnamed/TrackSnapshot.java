// Stand-in for Media3's Tracks as the player listener receives it under the renamed name.
package unnamed;

public final class TrackSnapshot {
    public final java.util.List groups;

    public TrackSnapshot(java.util.List groups) {
        this.groups = groups;
    }
}
