// Stand-in for kotlinx.coroutines' CompletableDeferredImpl, as the renamed build calls it: it holds the
// real one.
package unnamed;

public final class ResultCellImpl implements ResultCell {
    private static final Incomplete ACTIVE = new Incomplete() {
        @Override
        public String toString() {
            return "Active";
        }
    };

    public final kotlinx.coroutines.CompletableDeferred deferred;

    public ResultCellImpl(boolean active) {
        this.deferred = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);
    }

    /** A parent job cancels the cell when it is cancelled; a null parent leaves it on its own. */
    @Override
    public void initParent(Object parent) {
        if (parent != null) {
            kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) parent;
            // Only the parent's failure is passed down here, whereas in kotlinx.coroutines a
            // child's failure also cancels its parent, which waits for the child.
            job.invokeOnCompletion(cause -> {
                if (cause != null) {
                    deferred.completeExceptionally(cause);
                }
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    @Override
    public Object state() {
        if (!deferred.isCompleted()) {
            return ACTIVE;
        }
        Throwable failure = deferred.getCompletionExceptionOrNull();
        return failure != null ? new CompletedExceptionally(failure, false) : deferred.getCompleted();
    }

    @Override
    public Object completedValue() {
        return deferred.getCompleted();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean complete(Object value) {
        return deferred.complete(value);
    }

    @Override
    public boolean completeExceptionally(Throwable cause) {
        return deferred.completeExceptionally(cause);
    }

    @Override
    public Object await(Continuation continuation) {
        return deferred.await(InterceptingFrame.of(continuation));
    }
}
