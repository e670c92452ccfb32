// Stand-in for kotlin.coroutines' CoroutineContext of a scope, as the renamed build calls it.
package unnamed;

public interface ScopeContext extends CoroutineContext {
    /** The renamed view of a Kotlin context; Kotlin callers still reach the real one through it. */
    static ScopeContext wrap(kotlin.coroutines.CoroutineContext context) {
        CoroutineContext renamed = ContextBridge.fromKotlin(context);
        return renamed instanceof ScopeContext ? (ScopeContext) renamed : new ContextBridge.KotlinContextView(context);
    }
}
