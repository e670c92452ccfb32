// Stand-in for Media3's TimestampAdjuster, as the renamed build calls it; it hands on to
// androidx.media3.common.util.TimestampAdjuster.
package unnamed;

public final class TimestampAdjuster {
    public final androidx.media3.common.util.TimestampAdjuster adjuster;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.adjuster = new androidx.media3.common.util.TimestampAdjuster(firstSampleTimestampUs);
    }

    /** Turns a 33-bit MPEG-2 90 kHz timestamp into microseconds on the adjusted timeline, across wraps. */
    public long adjustTimestamp(long pts) {
        return adjuster.adjustTsTimestamp(pts);
    }

    public long adjustSampleTimestamp(long timeUs) {
        return adjuster.adjustSampleTimestamp(timeUs);
    }

    public long getFirstTimestampUs() {
        return adjuster.getFirstSampleTimestampUs();
    }

    public long getLastTimestampUs() {
        return adjuster.getLastAdjustedTimestampUs();
    }

    public long getTimestampOffsetUs() {
        return adjuster.getTimestampOffsetUs();
    }

    public void reset(long firstSampleTimestampUs) {
        adjuster.reset(firstSampleTimestampUs);
    }

    public static long ptsToUs(long pts) {
        return androidx.media3.common.util.TimestampAdjuster.ptsToUs(pts);
    }
}
