/*
 * Ties a callback's registration with a dispatcher to a lifecycle. On ON_START it appends the
 * callback to the dispatcher's callbacks and creates a CallbackCancellable. That object is
 * recorded both in the callback's listeners and in activeCallback. The dispatcher is then
 * refreshed, and the callback is pointed at the dispatcher's updateEnabledCallbacks. ON_STOP
 * cancels only the active registration. ON_DESTROY and cancel() also unsubscribe from the
 * lifecycle and remove this object from the callback's listeners.
 */
package unnamed;

public final class LifecycleCancellable implements ReadyListener, CancelHandle {
    public final StateHolder dispatcher;
    public final ObservedLifecycle lifecycle;
    public final ObserverHolder callback;
    public CallbackCancellable activeCallback;

    public LifecycleCancellable(final StateHolder dispatcher, final ObservedLifecycle lifecycle, final ObserverHolder callback) {
        callback.getClass();
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callback = callback;
        // Subscribing in the constructor means lifecycle events reach this object from the moment
        // it exists.
        lifecycle.addObserver(this);
    }

    @Override
    public final void cancel() {
        this.lifecycle.removeObserver(this);
        final ObserverHolder callback = this.callback;
        callback.getClass();
        callback.listeners.remove(this);
        final CallbackCancellable activeCallback = this.activeCallback;
        if (activeCallback != null) {
            activeCallback.cancel();
        }
        // Nulling the field after cancelling means a second cancel() finds nothing left to cancel.
        this.activeCallback = null;
    }

    @Override
    public final void onReady(final Owner source, final LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            final StateHolder dispatcher = this.dispatcher;
            dispatcher.getClass();
            final ObserverHolder callback = this.callback;
            callback.getClass();
            dispatcher.callbacks.addLast(callback);
            final CallbackCancellable activeCallback = new CallbackCancellable(dispatcher, callback);
            callback.listeners.add(activeCallback);
            dispatcher.refresh();
            callback.callback = new MethodReference(0, dispatcher, StateHolder.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 20);
            this.activeCallback = activeCallback;
        }
        else if (event == LifecycleEvent.ON_STOP) {
            final CallbackCancellable activeCallback2 = this.activeCallback;
            if (activeCallback2 != null) {
                activeCallback2.cancel();
            }
        }
        else if (event == LifecycleEvent.ON_DESTROY) {
            this.cancel();
        }
    }
}
