// Stand-in for androidx.lifecycle.LifecycleOwner, as the renamed build calls it.
package unnamed;

public interface Owner {
    /**
     * An owner that does not override this has the LifecycleTracker built for it (an activity's
     * lifecycleRegistry).
     */
    default Lifecycle getLifecycle() {
        // androidx's LifecycleOwner gives no default; each owner supplies its own.
        LifecycleTracker tracker = LifecycleTracker.of(this);
        if (tracker == null) {
            throw new UnsupportedOperationException(getClass().getName() + " has no lifecycle");
        }
        return tracker;
    }
}
