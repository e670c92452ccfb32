// Stand-in for androidx.lifecycle.Lifecycle under the name PlayableBinding calls it by, with
// addObserver and removeObserver as register and unregister; Lifecycle extends it.
package unnamed;

public abstract class HostLifecycle {
    public abstract void addObserver(StateObserver observer);

    public abstract void removeObserver(StateObserver observer);

    public final void register(StateObserver observer) {
        addObserver(observer);
    }

    public final void unregister(StateObserver observer) {
        removeObserver(observer);
    }
}
