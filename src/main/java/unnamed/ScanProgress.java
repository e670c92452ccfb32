/*
 * Holds what a source row shows while it scans or refreshes, and compares and hashes by all three
 * fields; counts and statusKey may be null.
 */
package unnamed;

/** A source row's progress: busy (EPG parsing, or refreshing without counts yet), the counts shown and the stage key. */
public final class ScanProgress {
    public final boolean busy;
    public final ScanCounts counts;
    public final String statusKey;

    public ScanProgress(boolean busy, ScanCounts counts, String statusKey) {
        this.busy = busy;
        this.counts = counts;
        this.statusKey = statusKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ScanProgress)) {
            return false;
        }
        ScanProgress p = (ScanProgress) o;
        // busy compares as a primitive, and counts compares through ScanCounts.equals, so equal
        // tallies held in distinct objects match.
        return busy == p.busy && java.util.Objects.equals(counts, p.counts) && java.util.Objects.equals(statusKey, p.statusKey);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(busy, counts, statusKey);
    }
}
