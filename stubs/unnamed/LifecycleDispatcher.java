// Stand-in for the LifecycleRegistry that ProcessLifecycleOwner drives, as the renamed build calls it.
package unnamed;

public final class LifecycleDispatcher {
    public final LifecycleTracker registry;

    public LifecycleDispatcher(LifecycleTracker registry) {
        this.registry = registry;
    }

    public void handleEvent(LifecycleEvent event) {
        registry.handleEvent(event);
    }
}
