// Stand-in for Media3's IndexSeekMap, as the renamed build calls it: seek points from sorted
// position and time tables.
package unnamed;

import java.util.Arrays;

public final class IndexedSeekMap implements SeekIndex {
    public final long durationUs;
    public final long[] positions;
    public final long[] timesUs;

    public IndexedSeekMap(long durationUs, long[] positions, long[] timesUs) {
        if (positions.length != timesUs.length) {
            throw new IllegalArgumentException("positions and times differ in length");
        }
        // Media3 adds a point at time 0, position 0 first when the first time is above zero; this
        // stub keeps the tables as given.
        this.durationUs = durationUs;
        this.positions = positions;
        this.timesUs = timesUs;
    }

    @Override
    public boolean isSeekable() {
        return timesUs.length > 0;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekTargets getSeekPoints(long timeUs) {
        if (timesUs.length == 0) {
            return new SeekTargets(SeekTarget.START);
        }
        int index = Arrays.binarySearch(timesUs, timeUs);
        if (index < 0) {
            index = Math.max(0, -index - 2);
        }
        SeekTarget point = new SeekTarget(timesUs[index], positions[index]);
        if (point.timeUs == timeUs || index == timesUs.length - 1) {
            return new SeekTargets(point);
        }
        return new SeekTargets(point, new SeekTarget(timesUs[index + 1], positions[index + 1]));
    }
}
