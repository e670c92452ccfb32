// Stand-in for androidx.lifecycle's lifecycleScope extension, as the renamed build calls it: one
// scope per lifecycle, made on first use.
package unnamed;

import java.util.WeakHashMap;

public final class LifecycleScopes {
    public static final WeakHashMap<Lifecycle, ActivityScope> scopes = new WeakHashMap<>();

    public static ActivityScope of(Owner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        synchronized (scopes) {
            ActivityScope scope = scopes.get(lifecycle);
            if (scope == null) {
                scope = new ActivityScope(lifecycle);
                scopes.put(lifecycle, scope);
            }
            return scope;
        }
    }

    public static ActivityScope scopeOf(Owner owner) {
        return of(owner);
    }
}
