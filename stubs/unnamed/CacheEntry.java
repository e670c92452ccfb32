// Stand-in for Media3's CachedContent, as the renamed build calls it: one cached resource, its id
// in the index, its metadata, its cached spans and the byte ranges that writers have locked.
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

public final class CacheEntry {
    public final int id;
    public final String key;
    public ContentMetadata metadata;
    public final TreeSet<CacheSpan> spans = new TreeSet<>();
    /** Locked ranges as {position, length}; length -1 runs to the end. */
    public final ArrayList<long[]> lockedRanges = new ArrayList<>();

    public CacheEntry(int id, String key, ContentMetadata metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
    }

    /** Whether one locked range covers the whole of [position, position + length). */
    public boolean isLocked(long position, long length) {
        for (long[] range : lockedRanges) {
            if (range[0] <= position && (range[1] == -1 || (length != -1 && position + length <= range[0] + range[1]))) {
                return true;
            }
        }
        return false;
    }

    /** Locks the range unless it overlaps one already locked; returns whether it was locked. */
    public boolean lockRange(long position, long length) {
        for (long[] range : lockedRanges) {
            boolean before = length != -1 && position + length <= range[0];
            boolean after = range[1] != -1 && range[0] + range[1] <= position;
            if (!before && !after) {
                return false;
            }
        }
        lockedRanges.add(new long[] {position, length});
        return true;
    }
}
