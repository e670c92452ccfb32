// Stand-in for kotlin.coroutines.AbstractCoroutineContextElement under its short name (the real
// class underneath).
package unnamed;

public abstract class q extends kotlin.coroutines.AbstractCoroutineContextElement {
    public q(kotlin.coroutines.CoroutineContext.Key<?> key) {
        super(key);
    }
}
