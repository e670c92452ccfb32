/*
 * A seek index built from parallel per-chunk arrays of sizes, byte offsets, durations and start
 * times, always reporting itself seekable and not live. A seek looks up a chunk by start time and
 * returns that chunk's start time and byte offset. When the target falls strictly inside a chunk
 * that is not the last, it also returns the next chunk.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements SeekIndex {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final int length;
    public final long totalDurationUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        int length = sizes.length;
        this.length = length;
        // The total is the last chunk's start plus its duration, e.g. times [0, 1000] and
        // durations [1000, 1500] give 2500; with no chunks it is 0.
        if (length > 0) {
            this.totalDurationUs = durationsUs[length - 1] + timesUs[length - 1];
        } else {
            this.totalDurationUs = 0L;
        }
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final boolean isLive() {
        return false;
    }

    @Override
    public final SeekTargets getSeekPoints(long timeUs) {
        long[] timesUs = this.timesUs;
        int index = BundleKeys.binarySearchFloor(timesUs, timeUs, true);
        long pointTimeUs = timesUs[index];
        SeekTarget point = new SeekTarget(pointTimeUs, this.offsets[index]);
        // Take times [0, 1000, 2000], target 1500 and index 1: they give points at 1000 and 2000.
        // An exact hit, or a hit on the last chunk, returns the same point twice.
        if (pointTimeUs < timeUs && index != this.length - 1) {
            int next = index + 1;
            return new SeekTargets(point, new SeekTarget(timesUs[next], this.offsets[next]));
        }
        return new SeekTargets(point, point);
    }

    @Override
    public final long getDurationUs() {
        return this.totalDurationUs;
    }

    @Override
    public final String toString() {
        return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", durationsUs=" + Arrays.toString(this.durationsUs) + ')';
    }
}
