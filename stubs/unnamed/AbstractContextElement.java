// Stand-in for kotlin.coroutines.AbstractCoroutineContextElement, as the renamed build extends it
// (the real class underneath).
package unnamed;

public abstract class AbstractContextElement extends kotlin.coroutines.AbstractCoroutineContextElement {
    public AbstractContextElement(ContextKey key) {
        super(key);
    }
}
