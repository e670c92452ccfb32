/*
 * An immutable tally of one scan: lines scanned, lines in all, and how the scanned ones split into
 * successes and failures. Equality and hashing cover all four numbers.
 */
package unnamed;

import java.util.Objects;

public final class ScanCounts {
    public final int scanned;
    public final int total;
    public final int successful;
    public final int failed;

    /**
     * Takes the numbers as given. ChannelSupport.progressOf builds them so that scanned equals
     * successful plus failed and never exceeds total.
     */
    public ScanCounts(int scanned, int total, int successful, int failed) {
        this.scanned = scanned;
        this.total = total;
        this.successful = successful;
        this.failed = failed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanCounts)) {
            return false;
        }
        ScanCounts other = (ScanCounts) obj;
        return scanned == other.scanned
                && total == other.total
                && successful == other.successful
                && failed == other.failed;
    }

    @Override
    public int hashCode() {
        return Objects.hash(scanned, total, successful, failed);
    }

    @Override
    public String toString() {
        return "ScanCounts(" + "scanned=" + scanned + ", " + "total=" + total + ", " + "successful=" + successful + ", " + "failed=" + failed + ")";
    }
}
