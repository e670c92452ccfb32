// Stand-in for a library dispatcher, as the renamed build calls it: it holds the listener that is told of state changes by id.
package unnamed;

public final class StateDispatcher {
    public interface Listener {
        void notifyState(int id, int state);
    }

    public final Listener listener;

    public StateDispatcher(Listener listener) {
        this.listener = listener;
    }
}
