/*
 * A single coroutine context element that holds a continuation interceptor under the shared KEY.
 * Lookup, merging and key removal are handed to CoroutineBuildersKt helpers.
 */
package unnamed;

public final class ContextElement implements ContextElement2 {
    public static final MediaComponentFactory KEY = new MediaComponentFactory(16);
    public final ContinuationInterceptor element;

    public ContextElement(ContinuationInterceptor element) {
        this.element = element;
    }

    @Override
    public final ContextElement2 get(ContextKey contextKey) {
        return CoroutineBuildersKt.get(this, contextKey);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        // With only one element, the fold applies the operation exactly once, to the initial value
        // and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineBuildersKt.plus(this, context);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return CoroutineBuildersKt.minusKey(this, contextKey);
    }
}
