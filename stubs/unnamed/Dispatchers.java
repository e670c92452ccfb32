// Stand-in for kotlin.coroutines' EmptyCoroutineContext under the name the renamed build gives it where
// a dispatcher is asked whether a context needs a dispatch.
package unnamed;

public final class Dispatchers implements ScopeContext {
    public static final Dispatchers INSTANCE = new Dispatchers();

    private Dispatchers() {
    }

    @Override
    public ContextElement2 get(ContextKey key) {
        return null;
    }

    @Override
    public Object fold(Object initial, SuspendFunction2 operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
