/*
 * Exposes the wrapped scope's coroutine context as its own, so coroutines launched here share that
 * context's job and are cancelled along with it.
 */
package unnamed;

/** The coroutine scope settings jobs run in: the controller's lifecycle scope. */
public final class DispatchScope implements kotlinx.coroutines.CoroutineScope {
    public final kotlinx.coroutines.CoroutineScope scope;

    public DispatchScope(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
