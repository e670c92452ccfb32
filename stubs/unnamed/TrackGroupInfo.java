// Stand-in for Media3's Tracks.Group under the second name the renamed build gives it.
package unnamed;

public final class TrackGroupInfo extends TrackGroup {
    public TrackGroupInfo(androidx.media3.common.Tracks.Group media3) {
        super(media3);
    }
}
