/*
 * A static facade with two report calls. Parse failures go to ParseErrorReporter, and playback
 * reports go to Telemetry, whose boolean result is passed back unchanged.
 */
package unnamed;

/** Sends a preview failure report; Telemetry drops it without consent. */
public final class ErrorReporter {
    /**
     * Both report methods are static, so INSTANCE holds no state.
     */
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    /** A text from url that the named parser could not read (EpgLoader's XMLTV failures); see ParseErrorReporter. */
    public static void report(String url, String kind, String parser, Throwable error) {
        ParseErrorReporter.report(url, kind, parser, error);
    }

    public static boolean report(PlaybackErrorReport report) {
        return Telemetry.reportFailure(report);
    }
}
