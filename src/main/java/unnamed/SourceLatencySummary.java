/*
 * Value object recording when channels were probed, how many were detected and how many reachable,
 * and an optional average latency in milliseconds. equals and hashCode both cover all four fields.
 */
package unnamed;

public final class SourceLatencySummary {
    public final long detectedAtEpochMs;
    public final int detectedChannelCount;
    public final int reachableChannelCount;

    public final Long averageLatencyMs;

    public final int hashCode() {
        long j = this.detectedAtEpochMs;
        // Folds the epoch time as (int)(j ^ (j >>> 32)), as Long.hashCode does, then mixes in the
        // counts with multiplier 31, and a null average adds 0. Example: time 0, counts 2 and 1
        // and no average give ((0*31+2)*31+1)*31 = 1953.
        int i = (((((((int) (j ^ (j >>> 32))) * 31) + this.detectedChannelCount) * 31) + this.reachableChannelCount) * 31);
        Long l = this.averageLatencyMs;

        return i + (l != null ? l.hashCode() : 0);
    }

    public final String toString() {
        return "SourceLatencySummary(detectedAtEpochMs=" + this.detectedAtEpochMs + ", detectedChannelCount=" + this.detectedChannelCount + ", reachableChannelCount=" + this.reachableChannelCount + ", averageLatencyMs=" + this.averageLatencyMs + ")";
    }



    public SourceLatencySummary(long detectedAtEpochMs, int detectedChannelCount, int reachableChannelCount, Long averageLatencyMs) {
        this.detectedAtEpochMs = detectedAtEpochMs;
        this.detectedChannelCount = detectedChannelCount;
        this.reachableChannelCount = reachableChannelCount;
        this.averageLatencyMs = averageLatencyMs;
    }



    /**
     * The three primitives compare with != and the nullable average through ObjectsUtil.areEqual,
     * stopping at the first difference.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SourceLatencySummary)) {
            return false;
        }

        SourceLatencySummary summary = (SourceLatencySummary) other;
        if (this.detectedAtEpochMs != summary.detectedAtEpochMs) {
            return false;
        } else if (this.detectedChannelCount != summary.detectedChannelCount) {
            return false;
        } else if (this.reachableChannelCount != summary.reachableChannelCount) {
            return false;
        } else if (!ObjectsUtil.areEqual(this.averageLatencyMs, summary.averageLatencyMs)) {
            return false;
        } else {
            return true;
        }
    }
}
