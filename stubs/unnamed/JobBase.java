// Stand-in for kotlinx.coroutines' JobSupport, as the renamed build calls it (the real class underneath).
package unnamed;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class JobBase extends kotlinx.coroutines.JobSupport {
    public JobBase(boolean active) {
        super(active);
    }

    /** Makes this job a child of parent: cancelling the parent cancels it. */
    public final void attachParent(Object parent) {
        initParentJob(parent instanceof CoroutineJob ? ((CoroutineJob) parent).job : (kotlinx.coroutines.Job) parent);
    }

    /** The handle towards the parent when it is one of the renamed build's nodes; null otherwise. */
    public final ParentHandle getParentHandle() {
        Object handle = getParentHandle$kotlinx_coroutines_core();
        return handle instanceof ParentHandle ? (ParentHandle) handle : null;
    }

    /** Whether this job handles its children's failures itself rather than passing them up. */
    public boolean isLastChild() {
        return false;
    }

    /** Whether this job completes as soon as it is cancelled, having no body to wait for. */
    public boolean isFinalSegment() {
        return false;
    }

    /** handler (a Function1 of the cause) runs when the job completes. */
    public final kotlinx.coroutines.DisposableHandle onCompletion(Object handler) {
        return invokeOnCompletion((kotlin.jvm.functions.Function1) handler);
    }
}
