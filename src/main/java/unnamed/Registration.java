/*
 * A handle that removes one callback from one of two static registries when closed.
 */
package unnamed;

/** Closing removes the callback from ObserverRegistry (kind 0) or ListenerRegistry (kind 1). */
public final class Registration implements AutoCloseable {
    public final ActionCallback callback;
    public final int kind;

    public Registration(ActionCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void close() {
        // Any kind other than 0 goes to ListenerRegistry; each removal holds that registry's lock.
        if (kind == 0) {
            synchronized (ObserverRegistry.lock) {
                ObserverRegistry.entries.remove(callback);
            }
        } else {
            synchronized (ListenerRegistry.lock) {
                ListenerRegistry.entries.remove(callback);
            }
        }
    }
}
