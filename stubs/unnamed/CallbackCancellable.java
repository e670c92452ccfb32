// Stand-in for androidx.activity's OnBackPressedDispatcher.OnBackPressedCancellable: one
// registration of a back callback (ObserverHolder) on a dispatcher (StateHolder).
package unnamed;

public final class CallbackCancellable implements CancelHandle {
    public final StateHolder dispatcher;
    public final ObserverHolder callback;

    public CallbackCancellable(StateHolder dispatcher, ObserverHolder callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    /**
     * Takes the callback off the dispatcher (ending a back gesture it is handling), drops this
     * registration from the callback's list, and tells the dispatcher once that its enabled
     * callbacks changed.
     */
    @Override
    public void cancel() {
        dispatcher.callbacks.remove(callback);
        if (dispatcher.current == callback) {
            // Clears the in-progress callback without calling its handleOnBackCancelled, which
            // androidx's dispatcher calls first.
            dispatcher.current = null;
        }
        callback.listeners.remove(this);
        Job enabledChanged = callback.callback;
        if (enabledChanged != null) {
            enabledChanged.invoke();
        }
        callback.callback = null;
    }
}
