/*
 * Cancellation handler that, on any error passed to onError, disposes the handle of every
 * HandlerEntry in its array, in array order.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements CancellationHandler {
    public final HandlerEntry[] handlers;

    public DisposeHandlersOnCancel(HandlerEntry[] handlers) {
        this.handlers = handlers;
    }

    @Override // unnamed.CancellationHandler
    public final void onError(Throwable cause) {
        disposeAll();
    }

    public final void disposeAll() {
        for (HandlerEntry entry : this.handlers) {
            DisposeHandle handle = entry.handle;
            // A null handle ends the loop with an exception, so entries after it are left
            // undisposed.
            if (handle == null) {
                ObjectsUtil.throwUninitialized("handle");
                throw null;
            }
            handle.dispose();
        }
    }

    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handlers + ']';
    }
}
