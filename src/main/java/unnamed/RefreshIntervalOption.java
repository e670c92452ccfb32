/*
 * Value pair of an interval in milliseconds and a label resource id; equality, hashing and the
 * text form all use both fields.
 */
package unnamed;

public final class RefreshIntervalOption {
    public final long intervalMs;
    public final int labelRes;

    public RefreshIntervalOption(int labelRes, long intervalMs) {
        this.intervalMs = intervalMs;
        this.labelRes = labelRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshIntervalOption)) {
            return false;
        }
        RefreshIntervalOption refreshIntervalOption = (RefreshIntervalOption) obj;
        return this.intervalMs == refreshIntervalOption.intervalMs && this.labelRes == refreshIntervalOption.labelRes;
    }

    @Override
    public final int hashCode() {
        long interval = this.intervalMs;
        // Folds the interval's high 32 bits into the low ones, then mixes in the label: 3600000
        // has zero high bits, so the hash is 3600000 * 31 + labelRes.
        return ((int) ((interval >>> 32) ^ interval)) * 31 + this.labelRes;
    }

    @Override
    public final String toString() {
        return "ProgrammeGuideRefreshIntervalOption(intervalMs=" + this.intervalMs + ", labelRes=" + this.labelRes + ')';
    }
}
