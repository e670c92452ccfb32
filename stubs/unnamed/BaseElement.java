// Stand-in for kotlinx.coroutines' LockFreeLinkedListNode, as the renamed build calls it: the base of
// the nodes a job keeps.
package unnamed;

public abstract class BaseElement {
}
