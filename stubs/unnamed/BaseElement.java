// Stand-in for kotlinx.coroutines' LockFreeLinkedListNode, as the renamed build calls it.
package unnamed;

public abstract class BaseElement {
}
