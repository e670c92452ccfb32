// Stand-in for Media3's log tag for the player.
package unnamed;

public final class MediaLog {
    public static final String TAG = "ExoPlayerImpl";

    private MediaLog() {
    }
}
