// Stand-in for kotlinx.coroutines' CoroutineScope, as the renamed build calls it. It is the real
// interface underneath, so such a scope can start real coroutines.
package unnamed;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
    @Override
    ScopeContext getCoroutineContext();
}
