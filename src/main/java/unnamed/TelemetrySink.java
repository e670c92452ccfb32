/*
 * A single-method interface: enqueue accepts one TelemetryEvent and returns nothing.
 */
package unnamed;

/** Where telemetry events go once consent is granted; Telemetry.sink holds the configured one. */
public interface TelemetrySink {
    void enqueue(TelemetryEvent event);
}
