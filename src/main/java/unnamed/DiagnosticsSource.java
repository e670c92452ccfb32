/*
 * A single shared entry point that adds a listener to ObserverRegistry's list while holding its
 * lock, then returns a Registration for that listener.
 */
package unnamed;

/** Diagnostics reports, as the repository listens to them. */
public final class DiagnosticsSource {
    public static final DiagnosticsSource INSTANCE = new DiagnosticsSource();

    private DiagnosticsSource() {
    }

    public AutoCloseable addListener(ActionCallback listener) {
        synchronized (ObserverRegistry.lock) {
            ObserverRegistry.entries.add(listener);
        }
        return new Registration(listener, 0);
    }
}
