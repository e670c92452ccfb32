/*
 * A static registry: listeners sit in the shared entries list, and dispatch hands each one the
 * same report.
 */
package unnamed;

import java.util.ArrayList;

/** Listeners for diagnostics reports; entries is changed only under lock. */
public final class ObserverRegistry {
    public static final Object lock = new Object();
    public static final ArrayList entries = new ArrayList();

    private ObserverRegistry() {
    }

    /** Hands report to a copy of the listeners taken under the lock. */
    public static void dispatch(Object report) {
        Object[] listeners;
        synchronized (lock) {
            // Copying inside the lock and calling outside it lets a listener add or remove
            // listeners without a ConcurrentModificationException; one added during a dispatch is
            // first called on the next dispatch.
            listeners = entries.toArray();
        }
        for (Object listener : listeners) {
            ((ActionCallback) listener).invoke(report);
        }
    }
}
