/*
 * Pairs a SourceEntry with an integer index, both fixed at construction.
 */
package unnamed;

public final class IndexedEntry {
    public static final SharedPool DEFAULT_TAG = new SharedPool(19);
    public final SourceEntry owner;
    public final int index;

    public IndexedEntry(SourceEntry sourceEntry, int i) {
        this.owner = sourceEntry;
        this.index = i;
    }
}
