// Waits for the newly opened media to be ready, then seeks once to the requested start position
// (none when it is 0 or less) and stops listening.
package unnamed;

public final class PendingStartListener implements PlayerListener {
    public final Media3PlayerController controller;
    public final long startPositionMs;
    public boolean done;

    public PendingStartListener(Media3PlayerController controller, long startPositionMs) {
        this.controller = controller;
        this.startPositionMs = startPositionMs;
    }

    @Override
    public void onPlaybackStateUpdated(int playbackState) {
        if (done || playbackState != 3) {
            return;
        }
        done = true;
        PlayerPosition player = controller.player;
        if (startPositionMs > 0) {
            long duration = player.getDuration();
            long target = duration != -9223372036854775807L && duration > 0 ? Math.min(startPositionMs, duration) : startPositionMs;
            player.seekToWindow(player.getCurrentWindowIndex(), target, false);
        }
        player.removeListener(this);
        if (controller.pendingStart == this) {
            controller.pendingStart = null;
        }
    }
}
