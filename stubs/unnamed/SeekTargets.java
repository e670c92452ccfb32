// Stand-in for Media3's SeekMap.SeekPoints, as the renamed build calls it: the points at or
// before and after a seek time (the same point twice when the time is hit exactly).
package unnamed;

public final class SeekTargets {
    public final SeekTarget first;
    public final SeekTarget second;

    public SeekTargets(SeekTarget point) {
        this(point, point);
    }

    public SeekTargets(SeekTarget first, SeekTarget second) {
        this.first = first;
        this.second = second;
    }
}
