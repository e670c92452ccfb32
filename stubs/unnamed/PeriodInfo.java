// Stand-in for Media3's Timeline.Period, as the renamed build calls it: a period's offset in its window.
package unnamed;

public final class PeriodInfo {
    public Object uid;
    public long durationUs;
    public long offsetUs;
}
