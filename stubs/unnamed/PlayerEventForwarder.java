// Hands the Media3 player's state changes and first frame on to the controller's event handler:
// every state change with the play flag, buffering and positions, readiness once state 3 is
// reached, and the first rendered frame.
package unnamed;

public final class PlayerEventForwarder implements PlayerListener {
    public final Media3PlayerController controller;

    public PlayerEventForwarder(Media3PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onPlaybackStateUpdated(int playbackState) {
        PlayerPosition player = controller.player;
        controller.listener.onStateChanged(playbackState, player.getPlayWhenReady(), playbackState == 2,
                controller.getCurrentPosition(), controller.getBufferedPosition());
        if (playbackState == 3) {
            controller.listener.onPlayerReady();
        }
    }

    @Override
    public void onFirstFrame() {
        controller.listener.onFirstFrameRendered();
    }
}
