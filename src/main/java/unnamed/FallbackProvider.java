/*
 * Lifecycle owner that always hands out the shared default fallback lifecycle.
 */
package unnamed;

public final class FallbackProvider implements Owner {
    @Override
    public LifecycleHandle getLifecycle() {
        return FallbackLifecycle.DEFAULT;
    }
}
