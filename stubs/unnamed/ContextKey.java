// Stand-in for kotlin.coroutines' CoroutineContext.Key, as the renamed build calls it (the real interface underneath).
package unnamed;

public interface ContextKey extends kotlin.coroutines.CoroutineContext.Key<ContextElement2> {
}
