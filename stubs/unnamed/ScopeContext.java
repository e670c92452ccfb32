// Stand-in for kotlin.coroutines' CoroutineContext of a scope, as the renamed build calls it.
package unnamed;

public interface ScopeContext extends CoroutineContext {
}
