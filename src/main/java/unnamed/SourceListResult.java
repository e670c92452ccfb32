/*
 * Immutable holder for the result of a source-list change; the constructor stores the given list
 * itself rather than a copy, so later changes to it show here.
 */
package unnamed;

import java.util.List;

/** A source list after one change, with the source that was saved or renamed (null when none was). */
public final class SourceListResult {
    public final List sources;
    public final PlaylistSource source;

    public SourceListResult(List sources, PlaylistSource source) {
        this.sources = sources;
        this.source = source;
    }
}
