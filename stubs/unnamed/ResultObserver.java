// Stand-in for the LifecycleEventObserver that ActivityResultRegistry.register adds for each key.
package unnamed;

/**
 * While the owner is started the callback is live and pending results are handed to it; on stop
 * it is taken away, and on destroy the key is unregistered.
 */
public final class ResultObserver implements ReadyListener {
    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ResultContract contract;

    public ResultObserver(ResultRegistry registry, String key, ResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onReady(Owner owner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            registry.keyToCallback.put(key, this);
            if (registry.parsedPendingResults.containsKey(key)) {
                Object parsed = registry.parsedPendingResults.remove(key);
                callback.onResult(parsed);
            }
            ResultRegistry.PendingResult pending = (ResultRegistry.PendingResult) registry.pendingResults.remove(key);
            if (pending != null) {
                callback.onResult(contract.parseResult(pending.resultCode, pending.data));
            }
        } else if (event == LifecycleEvent.ON_STOP) {
            registry.keyToCallback.remove(key);
        } else if (event == LifecycleEvent.ON_DESTROY) {
            registry.unregister(key);
        }
    }
}
