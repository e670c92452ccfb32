// Stand-in for Media3's DefaultTrackSelector.TrackInfo, as the renamed build calls it: one track of a
// group with its renderer index, the selection parameters and its format support.
package unnamed;

public final class TrackInfoEntry {
    public final int rendererIndex;
    public final StreamGroup group;
    public final int trackIndex;
    public final SelectionParams params;
    public final int formatSupport;

    public TrackInfoEntry(int rendererIndex, StreamGroup group, int trackIndex, SelectionParams params, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.params = params;
        this.formatSupport = formatSupport;
    }
}
