// Stand-in for kotlinx.coroutines' CoroutineDispatcher, as the renamed build calls it (the real class
// underneath). Built over another dispatcher, it hands the work on to that one.
package unnamed;

public abstract class TaskDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
    public final kotlinx.coroutines.CoroutineDispatcher delegate;

    public TaskDispatcher() {
        this.delegate = null;
    }

    public TaskDispatcher(kotlinx.coroutines.CoroutineDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isDispatchNeeded(kotlin.coroutines.CoroutineContext context) {
        return delegate == null || delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) {
        // With no delegate this stub throws UnsupportedOperationException; a working
        // CoroutineDispatcher schedules the block instead.
        if (delegate == null) {
            throw new UnsupportedOperationException(getClass().getName() + " does not dispatch");
        }
        delegate.dispatch(context, block);
    }

    /** A view of this dispatcher that runs at most parallelism tasks at once (limitedParallelism). */
    public TaskDispatcher limitParallelism(int parallelism) {
        return new TaskDispatcher(limitedParallelism(parallelism, null)) {
        };
    }

    @Override
    public String toString() {
        return delegate != null ? delegate.toString() : super.toString();
    }
}
