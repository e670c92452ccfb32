// Stand-in for kotlin.coroutines' ContinuationInterceptor, as the renamed build calls it (the real
// interface underneath, kept under ContextKeys.INTERCEPTOR).
package unnamed;

@SuppressWarnings("unchecked")
public interface ContinuationInterceptor extends ContextElement2, kotlin.coroutines.ContinuationInterceptor {
    @Override
    default <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
        if (key == kotlin.coroutines.ContinuationInterceptor.Key) {
            return (E) ContextBridge.toKotlin(this);
        }
        return ContextElement2.super.get(key);
    }

    @Override
    default kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        return key == kotlin.coroutines.ContinuationInterceptor.Key ? EmptyContext.INSTANCE : ContextElement2.super.minusKey(key);
    }
}
