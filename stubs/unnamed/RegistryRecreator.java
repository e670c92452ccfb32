// Stand-in for the lifecycle observer androidx.savedstate's SavedStateRegistry adds when it is
// attached, as the renamed build calls it: state may be saved from ON_START until ON_STOP.
package unnamed;

public final class RegistryRecreator implements ReadyListener {
    public final StateRegistry registry;

    public RegistryRecreator(StateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onReady(Owner owner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            registry.isAllowingSavingState = true;
        } else if (event == LifecycleEvent.ON_STOP) {
            registry.isAllowingSavingState = false;
        }
    }
}
