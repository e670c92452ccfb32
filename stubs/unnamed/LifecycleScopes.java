// Stand-in for androidx.lifecycle's lifecycleScope extension, as the renamed build calls it: one
// scope per lifecycle, made on first use and kept on the lifecycle itself.
package unnamed;

public final class LifecycleScopes {
    public static ActivityScope of(Owner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        while (true) {
            ActivityScope existing = (ActivityScope) lifecycle.internalScopeRef.get();
            if (existing != null) {
                return existing;
            }
            ActivityScope scope = new ActivityScope(lifecycle);
            if (lifecycle.internalScopeRef.compareAndSet(null, scope)) {
                return scope;
            }
        }
    }

    public static ActivityScope scopeOf(Owner owner) {
        return of(owner);
    }
}
