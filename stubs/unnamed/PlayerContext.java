// Stand-in for the stuck-player callback that Media3's ExoPlayerImpl hands its StuckPlayerDetector
// (PlayerComponents): core is the player that a detected stall is reported to.
package unnamed;

public final class PlayerContext {
    public final PlayerPosition core;

    public PlayerContext(PlayerPosition core) {
        this.core = core;
    }
}
