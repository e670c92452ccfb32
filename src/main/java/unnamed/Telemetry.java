/*
 * Gates failure reports on the diagnostics consent and keeps the shared sink and install identity
 * in volatile static fields.
 */
package unnamed;

/** Playback telemetry; sent only while the diagnostics consent is GRANTED. */
public final class Telemetry {
    public static final Telemetry INSTANCE = new Telemetry();
    /** The configured event sink and installation identity; without a sink nothing is sent. */
    public static volatile TelemetrySink sink;
    public static volatile InstallInfo identity;

    private Telemetry() {
    }

    /**
     * Reads the consent again on every call, so a revoked consent stops the next report.
     */
    public static ConsentState consentState() {
        return DiagnosticsManager.getConsentState();
    }

    /** Hands the failure report to the telemetry listeners; dropped without consent. */
    public static boolean reportFailure(Object report) {
        // Any state other than GRANTED drops the report, and false tells the caller nothing was
        // dispatched.
        if (consentState() != ConsentState.GRANTED) {
            return false;
        }
        // Dispatch goes through the same ListenerRegistry that TelemetrySource.addListener adds
        // to.
        ListenerRegistry.dispatch(report);
        return true;
    }
}
