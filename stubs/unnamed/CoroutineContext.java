// Stand-in for kotlin.coroutines' CoroutineContext, as the renamed build calls it. It is the real
// interface underneath: the Kotlin methods are answered from the renamed ones, so a context built
// on the Java side works in Kotlin code too.
package unnamed;

import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
    ContextElement2 get(ContextKey key);

    Object fold(Object initial, SuspendFunction2 operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(ContextKey key);

    /** Finds an element under a Kotlin key: each element is asked in turn, newest last wins as in fold order. */
    @Override
    default <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
        if (key instanceof ContextKey) {
            return (E) get((ContextKey) key);
        }
        Object[] found = new Object[1];
        fold(null, (acc, element) -> {
            Object match = ((ContextElement2) element).get((kotlin.coroutines.CoroutineContext.Key) key);
            if (match != null) {
                found[0] = match;
            }
            return null;
        });
        return (E) found[0];
    }

    @Override
    default Object fold(Object initial, Function2 operation) {
        if (operation instanceof SuspendFunction2) {
            return fold(initial, (SuspendFunction2) operation);
        }
        return fold(initial, (SuspendFunction2) (acc, element) -> operation.invoke(acc, ContextBridge.toKotlin((ContextElement2) element)));
    }

    @Override
    default kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        if (context instanceof CoroutineContext) {
            return plus((CoroutineContext) context);
        }
        return plus(ContextBridge.fromKotlin(context));
    }

    @Override
    default kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        if (key instanceof ContextKey) {
            return minusKey((ContextKey) key);
        }
        CoroutineContext[] left = {this};
        fold(null, (acc, element) -> {
            ContextElement2 e = (ContextElement2) element;
            if (e.get(key) != null) {
                left[0] = left[0].minusKey(e.getKey());
            }
            return null;
        });
        return left[0];
    }
}
