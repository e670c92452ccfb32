// Stand-in for kotlin.coroutines' EmptyCoroutineContext, as the renamed build calls it.
package unnamed;

import java.io.Serializable;

/**
 * Kotlin's EmptyCoroutineContext has readResolve, so deserializing gives back its single instance;
 * this class has none, so a deserialized copy is a new object.
 */
public final class EmptyContext implements ScopeContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();
    public static final EmptyContext instance = INSTANCE;

    private EmptyContext() {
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
    public <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
        return null;
    }

    @Override
    public kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return ContextBridge.fromKotlin(context);
    }

    @Override
    public kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        return this;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
