// Stand-in for androidx.fragment.app.FragmentManager's pending-transaction queue, as the renamed
// build calls it.
package unnamed;

import java.util.ArrayList;

public final class FragmentHost {
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    public boolean executingActions;
    // The fragment store (its added and active fragments) and the factory that makes fragments.
    public final CacheFiles fragmentStore = new CacheFiles();
    public final FragmentFactory fragmentFactory = new FragmentFactory();

    /** Runs the pending transactions before the inflater looks a fragment up. */
    public void prepare() {
        onHostChanged(true);
    }

    public void enqueueAction(Runnable action) {
        synchronized (pendingActions) {
            pendingActions.add(action);
        }
    }

    /**
     * Runs every queued transaction, including those queued while running; a nested call while
     * already running does nothing.
     */
    public boolean onHostChanged(boolean allowStateLoss) {
        // FragmentManager's execPendingActions throws IllegalStateException on such a nested call,
        // while this stub returns false. allowStateLoss is ignored here.
        if (executingActions) {
            return false;
        }
        boolean didSomething = false;
        executingActions = true;
        try {
            while (true) {
                ArrayList<Runnable> batch;
                synchronized (pendingActions) {
                    if (pendingActions.isEmpty()) {
                        break;
                    }
                    batch = new ArrayList<>(pendingActions);
                    pendingActions.clear();
                }
                for (Runnable action : batch) {
                    action.run();
                }
                didSomething = true;
            }
        } finally {
            executingActions = false;
        }
        return didSomething;
    }
}
