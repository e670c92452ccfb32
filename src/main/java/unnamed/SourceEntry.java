/*
 * An immutable record of one source: its id, an index, a label and a set of tags, all stored
 * exactly as passed in.
 */
package unnamed;

import java.util.Set;

public final class SourceEntry {
    public final int index;
    public final String label;
    public final String sourceId;
    public final Set tags;

    public SourceEntry(String sourceId, int index, String label, Set tags) {
        this.index = index;
        this.sourceId = sourceId;
        this.label = label;
        this.tags = tags;
    }
}
