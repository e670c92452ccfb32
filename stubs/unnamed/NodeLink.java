// Stand-in for kotlinx.coroutines.internal.Segment: a node of the concurrent linked list
// (ConcurrentLinkedListNode) that channel waiters are told about when they are cancelled.
package unnamed;

public abstract class NodeLink extends ConcurrentLinkedListNode {
    public NodeLink(NodeLink prev) {
        super(prev);
    }

    /** Called when the waiter in cell index is cancelled (Segment.onCancellation). */
    public abstract void onCancellation(int index, Throwable cause);
}
