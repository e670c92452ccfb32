// Stand-in for kotlinx.coroutines' GlobalScope, as the renamed build calls it: a scope with no job, so
// what it starts belongs to no parent.
package unnamed;

public final class DetachedScope implements CoroutineScope {
    public static final DetachedScope INSTANCE = new DetachedScope();

    private DetachedScope() {
    }

    @Override
    public ScopeContext getCoroutineContext() {
        return EmptyContext.INSTANCE;
    }
}
