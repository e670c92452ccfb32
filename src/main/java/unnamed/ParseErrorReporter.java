/*
 * A static pass-through that forwards all four arguments unchanged to Logger.report.
 */
package unnamed;

public final class ParseErrorReporter {
    private ParseErrorReporter() {
    }

    /** Logs text from url that the named parser could not read. */
    public static void report(String url, String kind, String parser, Throwable error) {
        Logger.report(url, kind, parser, error);
    }
}
