// Stand-in for the delayed single-press sender, as the renamed build calls it: the press waiting to go out and its listener.
package unnamed;

public final class PressDispatcher {
    public interface Listener {
        void onPress(ControllerEvent event);
    }

    public final Listener listener;
    public PendingPlaybackPress pendingPress;
    public Runnable pendingTask;

    public PressDispatcher(Listener listener) {
        this.listener = listener;
    }

    public ControllerEvent createEvent(RemoteKey key, PressType pressType) {
        return new ControllerEvent(key, pressType);
    }
}
