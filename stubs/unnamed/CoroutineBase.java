// Stand-in for kotlinx.coroutines' AbstractCoroutine, as the renamed build calls it: a coroutine with its
// own job, a child of the job in the context it is given; the job completes when the coroutine resumes
// with its outcome.
package unnamed;

public abstract class CoroutineBase implements Continuation, ResumableTask, CoroutineScope {
    public final kotlinx.coroutines.CompletableJob job;
    public final CoroutineContext context;

    /**
     * active is ignored here; unlike AbstractCoroutine, the job is a separate child Job, not the
     * coroutine itself.
     */
    public CoroutineBase(kotlin.coroutines.CoroutineContext parentContext, boolean active) {
        this.job = kotlinx.coroutines.JobKt.Job(parentContext.get(kotlinx.coroutines.Job.Key));
        this.context = ContextBridge.fromKotlin(parentContext.plus(this.job));
    }

    /** Runs the body; a lazy coroutine runs it when started. */
    public abstract void execute();

    public final boolean start() {
        if (job.isCompleted() || job.isCancelled()) {
            return false;
        }
        execute();
        return true;
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final ScopeContext getCoroutineContext() {
        return context instanceof ScopeContext ? (ScopeContext) context : (ScopeContext) ContextBridge.fromKotlin(context.minusKey(ContextKeys.JOB).plus(job));
    }

    /**
     * A success value is dropped, unlike AbstractCoroutine.
     */
    @Override
    public final void resumeWith(Object result) {
        if (result instanceof kotlin.Result.Failure) {
            job.completeExceptionally(((kotlin.Result.Failure) result).exception);
        } else if (result instanceof ResultFailure) {
            job.completeExceptionally(((ResultFailure) result).exception);
        } else {
            job.complete();
        }
    }
}
