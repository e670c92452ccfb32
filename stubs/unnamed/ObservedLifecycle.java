// Stand-in for androidx.lifecycle.Lifecycle as a back-callback registration observes it (Lifecycle
// implements it).
package unnamed;

public interface ObservedLifecycle {
    void addObserver(StateObserver observer);

    void removeObserver(StateObserver observer);
}
