// Stand-in for Media3's ExoPlayer under the name Media3PlayerController drives it by.
package unnamed;

public class PlayerPosition extends VideoPlayer {
    public PlayerPosition(androidx.media3.exoplayer.ExoPlayer player, TrackSelectorBuilder trackSelector) {
        super(player, trackSelector);
    }
}
