// Stand-in for Media3's Timeline.Period, as the renamed build calls it: a period's offset in its window.
package unnamed;

public final class PeriodInfo {
    public Object uid;
    public long durationUs;
    public long offsetUs;

    /** The period's start in its window (Period.positionInWindowUs), which offsetUs holds. */
    public long getPositionInWindowUs() {
        return offsetUs;
    }

    /** The ad group after positionUs; this period carries no ad groups, so there is none (-1). */
    public int adGroupIndexAfter(long positionUs) {
        return -1;
    }
}
