// Stand-in for Media3's ExoPlayerImpl.ComponentListener, as the renamed build calls it: the
// player's cue output and analytics.
package unnamed;

public class PlayerListenerAdapter {
    /** The player parts the listener hands events to. */
    public static final class Player {
        public Object cueOutput;
        public AnalyticsHub analytics;
    }

    public final Player player;

    public PlayerListenerAdapter(Player player) {
        this.player = player;
    }
}
