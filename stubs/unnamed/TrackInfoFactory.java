// Stand-in for Media3's DefaultTrackSelector.TrackInfo.Factory, as the renamed build calls it.
package unnamed;

public interface TrackInfoFactory {
    ReadOnlyList createTrackInfos(int rendererIndex, StreamGroup group, int[] formatSupport);
}
