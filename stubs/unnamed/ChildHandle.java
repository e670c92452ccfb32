// Stand-in for kotlinx.coroutines' ChildHandle, as the renamed build calls it.
package unnamed;

public interface ChildHandle extends ParentHandle, HandlerNode {
    boolean childCancelled(Throwable cause);
}
