// Stand-in for one part of Media3's PlayerControlView (play/pause, progress, time, navigation)
// that redraws itself from the player's state.
package unnamed;

public interface ControlUpdater {
    void update();
}
