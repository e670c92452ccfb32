// Stand-in for Media3's TrackGroup, as the renamed build calls it: formats of one group of tracks.
package unnamed;

public final class StreamGroup {
    public final int length;
    public final int type;
    public final Format2[] formats;

    /**
     * No check that formats is non-empty, unlike Media3's TrackGroup.
     */
    public StreamGroup(int type, Format2[] formats) {
        this.type = type;
        this.formats = formats;
        this.length = formats.length;
    }
}
