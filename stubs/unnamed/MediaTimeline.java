// Stand-in for Media3's Timeline, as the renamed build calls it: its periods by index and uid.
package unnamed;

public abstract class MediaTimeline {
    public abstract boolean isEmpty();

    public abstract int getPeriodCount();

    /** The index of the period with this uid, or -1 when the timeline has none. */
    public abstract int indexOfUid(Object periodUid);

    public abstract Object uidOf(int periodIndex);

    /** Fills period with the period at periodIndex (its uid too when setIds) and returns it. */
    public abstract PeriodInfo periodAt(int periodIndex, PeriodInfo period, boolean setIds);

    /** Fills period with the period of the given uid and returns it. */
    public PeriodInfo getPeriod(Object uid, PeriodInfo period) {
        return periodAt(indexOfUid(uid), period, true);
    }
}
