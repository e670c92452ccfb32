/*
 * Immutable reply holder for a source change. The constructor stores the given list itself and
 * checks none of the fields.
 */
package unnamed;

import java.util.List;

/**
 * The answer to a change made through the local source web page: the sources after it, a
 * message for the page, and the import status when an import started.
 */
public final class SourceResult {
    public final List sources;
    public final String message;
    public final ImportStatus importStatus;

    public SourceResult(List sources, String message, ImportStatus importStatus) {
        this.sources = sources;
        this.message = message;
        this.importStatus = importStatus;
    }
}
