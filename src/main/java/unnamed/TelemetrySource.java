/*
 * Adds listeners to the shared ListenerRegistry, whose dispatch Telemetry.reportFailure calls.
 */
package unnamed;

/** Telemetry reports, as the repository listens to them. */
public final class TelemetrySource {
    public static final TelemetrySource INSTANCE = new TelemetrySource();

    private TelemetrySource() {
    }

    public AutoCloseable addListener(ActionCallback listener) {
        synchronized (ListenerRegistry.lock) {
            ListenerRegistry.entries.add(listener);
        }
        // Returns a Registration of kind 1 for this listener, handed out as an AutoCloseable.
        return new Registration(listener, 1);
    }
}
