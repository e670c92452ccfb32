// Stand-in for androidx.lifecycle.Lifecycle, as the renamed build calls it.
package unnamed;

public abstract class Lifecycle {
    public abstract LifecycleState getCurrentState();

    public abstract void addObserver(StateObserver observer);

    public abstract void removeObserver(StateObserver observer);
}
