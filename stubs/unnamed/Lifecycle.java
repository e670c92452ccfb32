// Stand-in for androidx.lifecycle.Lifecycle, as the renamed build calls it.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class Lifecycle {
    /** The lifecycle's coroutine scope (LifecycleScopes), made on first use. */
    public final AtomicReference<Object> internalScopeRef = new AtomicReference<>();

    public abstract LifecycleState getCurrentState();

    public abstract void addObserver(StateObserver observer);

    public abstract void removeObserver(StateObserver observer);
}
