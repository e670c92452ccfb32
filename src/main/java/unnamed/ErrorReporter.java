package unnamed;

/** Sends a preview failure report; Telemetry drops it without consent. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static boolean report(PlaybackErrorReport report) {
        return Telemetry.reportFailure(report);
    }
}
