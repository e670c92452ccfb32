// Stand-in for kotlinx.coroutines' JobSupport as its nodes see it, as the renamed build calls it.
package unnamed;

public class JobHandle extends JobBase {
    public JobHandle(boolean active) {
        super(active);
    }

    /** The renamed build's own nodes are not kept in the real job's list, so there is nothing to remove. */
    public void removeNode(Object node) {
    }
}
