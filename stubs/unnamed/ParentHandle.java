// Stand-in for kotlinx.coroutines' ChildHandle as a job keeps it towards its parent.
package unnamed;

/**
 * Unlike kotlinx.coroutines' ChildHandle, it declares no parent and no childCancelled.
 */
public interface ParentHandle {
}
