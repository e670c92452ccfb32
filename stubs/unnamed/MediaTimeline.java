// Stand-in for Media3's Timeline, as the renamed build calls it.
package unnamed;

public abstract class MediaTimeline {
    public abstract boolean isEmpty();

    /** Fills period with the period of the given uid and returns it. */
    public abstract PeriodInfo getPeriod(Object uid, PeriodInfo period);
}
