/*
 * Removes a lifecycle observer once the awaited work ends, whatever throwable it receives. If the
 * dispatcher reports that dispatch is needed, the removal is posted to it as a task; otherwise the
 * observer is removed on the calling thread.
 */
package unnamed;

public final class ResumeCancelHandler extends Lambda implements ActionCallback {
    public final TaskDispatcher contextAsyncFunction;
    public final Lifecycle addPlaybackObserver;
    public final LifecycleStateObserver observer;

    public ResumeCancelHandler(final MainDispatcher dispatcher, final Lifecycle addPlaybackObserver, final LifecycleStateObserver observer) {
        super(1);
        contextAsyncFunction = dispatcher;
        this.addPlaybackObserver = addPlaybackObserver;
        this.observer = observer;
    }

    @Override
    public final Object invoke(final Object p0) {
        // The throwable is cast but not consulted, so cancellation and normal completion lead to
        // the same removal.
        final Throwable t = (Throwable)p0;
        final TaskDispatcher contextAsyncFunction = this.contextAsyncFunction;
        final Dispatchers k = Dispatchers.INSTANCE;
        final boolean dispatchNeeded = contextAsyncFunction.isDispatchNeeded(k);
        final LifecycleStateObserver observer = this.observer;
        final Lifecycle addPlaybackObserver = this.addPlaybackObserver;
        if (dispatchNeeded) {
            // The task is built with the same lifecycle and observer, and kind 1 is passed to it.
            final LifecycleTask task = new LifecycleTask(addPlaybackObserver, observer, 1);
            contextAsyncFunction.dispatch(k, task);
        }
        else {
            addPlaybackObserver.removeObserver(observer);
        }
        return UnitValue.INSTANCE;
    }
}
