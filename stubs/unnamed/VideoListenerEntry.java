// Stand-in for a player registered on a shared output surface, as the renamed build calls it.
package unnamed;

import androidx.media3.common.Player;

public final class VideoListenerEntry {
    public final Player player;

    public VideoListenerEntry(Player player) {
        this.player = player;
    }
}
