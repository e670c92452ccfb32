/*
 * Global registry: listeners are added to entries while holding lock, and dispatch calls each one,
 * as an ActionCallback, with a report.
 */
package unnamed;

import java.util.ArrayList;

/** Listeners for telemetry reports; entries is changed only under lock. */
public final class ListenerRegistry {
    public static final Object lock = new Object();
    public static final ArrayList entries = new ArrayList();

    private ListenerRegistry() {
    }

    /** Hands report to a copy of the listeners taken under the lock. */
    public static void dispatch(Object report) {
        Object[] listeners;
        synchronized (lock) {
            // Copying under the lock and calling outside it lets a listener add or remove
            // listeners during dispatch without ConcurrentModificationException; one removed
            // meanwhile still gets this report.
            listeners = entries.toArray();
        }
        for (Object listener : listeners) {
            ((ActionCallback) listener).invoke(report);
        }
    }
}
