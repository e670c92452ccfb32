// Stand-in for Media3's TrackGroup, as the renamed build calls it: formats of one group of tracks.
package unnamed;

public final class StreamGroup {
    public final int length;
    public final int type;
    public final Object[] formats;

    public StreamGroup(int type, Object[] formats) {
        this.type = type;
        this.formats = formats;
        this.length = formats.length;
    }
}
