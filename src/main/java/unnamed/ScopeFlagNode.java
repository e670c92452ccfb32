/*
 * A job that attaches to a parent when constructed and fixes a flag once: true when some job up
 * the chain of cancellable parent handles reports isLastChild. The walk starts at the parent's
 * job, not at this node. isLastChild returns the cached flag, and isFinalSegment is always true.
 */
package unnamed;

public class ScopeFlagNode extends JobBase {

    public final boolean isLeafFlag;

    public ScopeFlagNode(TaskHandle taskHandle) {
        super(true);
        attachParent(taskHandle);
        ParentHandle handle = getParentHandle();
        // Only a CancellableHandler parent is followed; any other handle leaves the flag false.
        HandlerNode node = handle instanceof CancellableHandler ? (CancellableHandler) handle : null;
        boolean flag = false;
        if (node != null) {
            JobBase job = node.getJob();
            // Walks up the parent chain until a job reports the flag or the chain ends.
            while (true) {
                if (job.isLastChild()) {
                    flag = true;
                    break;
                }
                handle = job.getParentHandle();
                HandlerNode parentNode = handle instanceof CancellableHandler ? (CancellableHandler) handle : null;
                if (parentNode == null) {
                    break;
                }
                job = parentNode.getJob();
            }
        }
        this.isLeafFlag = flag;
    }

    @Override
    public final boolean isLastChild() {
        return this.isLeafFlag;
    }

    @Override
    public final boolean isFinalSegment() {
        return true;
    }
}
