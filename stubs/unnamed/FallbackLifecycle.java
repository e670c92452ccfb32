// Stand-in for Coil's GlobalLifecycle: the lifecycle of requests that have none; it is always
// resumed, and an observer added to it is moved to resumed at once.
package unnamed;

public final class FallbackLifecycle extends LifecycleHandle {
    public static final FallbackLifecycle DEFAULT = new FallbackLifecycle();

    public static final Owner OWNER = new Owner() {
        @Override
        public Lifecycle getLifecycle() {
            return DEFAULT;
        }
    };

    private FallbackLifecycle() {
    }

    @Override
    public LifecycleState getCurrentState() {
        return LifecycleState.RESUMED;
    }

    @Override
    public void addObserver(StateObserver observer) {
        if (!(observer instanceof ReadyListener)) {
            throw new IllegalArgumentException(observer + " must take lifecycle events.");
        }
        ReadyListener listener = (ReadyListener) observer;
        listener.onReady(OWNER, LifecycleEvent.ON_CREATE);
        listener.onReady(OWNER, LifecycleEvent.ON_START);
        listener.onReady(OWNER, LifecycleEvent.ON_RESUME);
    }

    @Override
    public void removeObserver(StateObserver observer) {
    }

    @Override
    public String toString() {
        return "FallbackLifecycle";
    }
}
