/*
 * Holds a batch snapshot: a microsecond timestamp, a count and four lists, each wrapped read-only
 * when the snapshot is constructed.
 */
package unnamed;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class BatchSnapshot
{
    public final long timestampUs;
    public final int count;
    public final List items;
    public final List labels;
    public final List keys;
    public final List extras;
    
    public BatchSnapshot(final long timestampUs, final int count, final ArrayList items, final List labels, final List keys, final List extras) {
        this.timestampUs = timestampUs;
        this.count = count;
        // unmodifiableList wraps the list without copying it, so later changes to the caller's
        // list still show through these fields.
        this.items = Collections.unmodifiableList((List)items);
        this.labels = Collections.unmodifiableList(labels);
        this.keys = Collections.unmodifiableList(keys);
        this.extras = Collections.unmodifiableList(extras);
    }
}
