// Stand-in for Coil's GlobalLifecycle: always resumed, for requests whose context has no lifecycle owner.
package unnamed;

public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle instance = new GlobalLifecycle();

    private GlobalLifecycle() {
    }

    @Override
    public LifecycleState getCurrentState() {
        return LifecycleState.RESUMED;
    }

    /**
     * In this stub, added observers get no calls. Coil's GlobalLifecycle calls their onCreate,
     * onStart and onResume at once.
     */
    @Override
    public void addObserver(StateObserver observer) {
    }

    @Override
    public void removeObserver(StateObserver observer) {
    }
}
