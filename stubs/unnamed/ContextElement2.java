// Stand-in for kotlin.coroutines' CoroutineContext.Element, as the renamed build calls it.
package unnamed;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface ContextElement2 extends CoroutineContext, kotlin.coroutines.CoroutineContext.Element {
    @Override
    ContextKey getKey();

    /** An element answers its own key with itself; one that carries a Kotlin element (see ContextBridge) lets that element answer. */
    @Override
    default <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
        if (getKey() == key) {
            return (E) this;
        }
        kotlin.coroutines.CoroutineContext.Element real = ContextBridge.toKotlin(this);
        return real != this ? real.get(key) : null;
    }

    @Override
    default Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        return CoroutineContext.super.fold(initial, operation);
    }

    @Override
    default kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        // Removes it whenever get finds anything, bridged ones included; Kotlin's Element checks
        // only its own key.
        return get(key) != null ? EmptyContext.INSTANCE : this;
    }
}
